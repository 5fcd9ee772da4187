/*
 * The convenient answer as Gson decodes it: a section holds groups, and each group holds a list of
 * items with a title and a page URL.
 */
package com.lorromex.aijiyuan._fragment._convenient;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ConvenientSection {

    /**
     * This is null when the JSON has no group key, since Gson leaves absent fields unset.
     */
    private List<ConvenientGroup> group;

    public List<ConvenientGroup> getGroup() {
        return group;
    }

    public static class ConvenientGroup {

        private List<ConvenientItem> list;

        public List<ConvenientItem> getList() {
            return list;
        }

        /** Item type 1; blank grid entries are type 2. */
        public static class ConvenientItem implements MultiItemEntity {

            private String title;
            private String url;

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            @Override
            public int getItemType() {
                return 1;
            }
        }
    }
}
