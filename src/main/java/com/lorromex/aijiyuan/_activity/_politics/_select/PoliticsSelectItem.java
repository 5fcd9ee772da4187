/*
 * A department as Gson decodes it: its id, its name and its satisfaction as a percentage, such as
 * 95.5.
 */
package com.lorromex.aijiyuan._activity._politics._select;

public class PoliticsSelectItem {

    private String personId;
    private String name;
    private float satisfaction;

    public String getPersonId() {
        return personId;
    }

    public String getName() {
        return name;
    }

    public float getSatisfaction() {
        return satisfaction;
    }
}
