/*
 * Holds one search record as boxed fields (id, time, text and type), so each field can be null
 * while unset. The id, time and info fields mirror the search_record_id, search_record_time and
 * search_record_info columns that SearchRecordTable creates.
 */
package com.lorrovex.jianhuanxi.sql;

public class SearchRecordEntity {
    private Integer searchRecordId;
    private Long searchRecordTime;
    private String searchRecordInfo;

    public Integer getSearchRecordId() {
        return searchRecordId;
    }

    public void setSearchRecordId(Integer searchRecordId) {
        this.searchRecordId = searchRecordId;
    }

    public Long getSearchRecordTime() {
        return searchRecordTime;
    }

    public void setSearchRecordTime(Long searchRecordTime) {
        this.searchRecordTime = searchRecordTime;
    }

    public String getSearchRecordInfo() {
        return searchRecordInfo;
    }

    public void setSearchRecordInfo(String searchRecordInfo) {
        this.searchRecordInfo = searchRecordInfo;
    }

    private Integer searchRecordType;

    public Integer getSearchRecordType() {
        return searchRecordType;
    }

    public void setSearchRecordType(Integer searchRecordType) {
        this.searchRecordType = searchRecordType;
    }
}
