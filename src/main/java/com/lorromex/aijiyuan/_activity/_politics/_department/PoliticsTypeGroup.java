/*
 * Serializable type tree for the filter dialog: each group has a name, an id and a subList of
 * PoliticsTypeItem. The fragment shows the groups in PoliticsFirstAdapter and one group's subList
 * in PoliticsSecondAdapter, and also flattens every subList into one list. PoliticsTypeItem adds
 * checked and num, which the fragment sets.
 */
package com.lorromex.aijiyuan._activity._politics._department;

import com.wangsu.muf.plugin.ModuleAnnotation;

import java.io.Serializable;
import java.util.List;

@ModuleAnnotation("APP")
public class PoliticsTypeGroup implements Serializable {

    private String createTime;
    private int state;
    private int typeId;
    private String typeName;
    private int typeSort;
    /**
     * The fragment's flat list and PoliticsSecondAdapter hold these same item objects, so a
     * checked flag set through one is seen by the other.
     */
    private List<PoliticsTypeItem> subList;

    public String getCreateTime() {
        return createTime;
    }

    public int getState() {
        return state;
    }

    public List<PoliticsTypeItem> getSubList() {
        return subList;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getTypeSort() {
        return typeSort;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSubList(List<PoliticsTypeItem> subList) {
        this.subList = subList;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setTypeSort(int typeSort) {
        this.typeSort = typeSort;
    }

    @ModuleAnnotation("APP")
    public class PoliticsTypeItem implements Serializable {

        private String createTime;
        private int state;
        private int typeId;
        private String typeName;
        private int typeSort;

        /**
         * Selection in the dialog; tv_confirm collects the typeId of every checked item.
         */
        private boolean checked;
        /**
         * Index in the fragment's flat secondTypes list, set by showTypes so an iv_select click
         * can update the matching entry.
         */
        private int num;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getState() {
            return state;
        }

        public int getTypeId() {
            return typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public int getTypeSort() {
            return typeSort;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setTypeSort(int typeSort) {
            this.typeSort = typeSort;
        }
    }
}
