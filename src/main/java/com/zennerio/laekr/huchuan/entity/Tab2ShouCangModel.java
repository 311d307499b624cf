package com.zennerio.laekr.huchuan.entity;

/**
 * A ring of one of the more-rings catalogues; subType is the catalogue's tag.
 */
public class Tab2ShouCangModel extends ShouCangModel {
    /**
     * The catalogue tag, one of dj, gufeng or qinggan in MoreRingsActivity.
     */
    private String subType;

    public void setSubType(String subType) {
        this.subType = subType;
    }
}
