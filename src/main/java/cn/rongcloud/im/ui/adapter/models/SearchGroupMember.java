package cn.rongcloud.im.ui.adapter.models;

import androidx.room.ColumnInfo;
import androidx.room.Embedded;

import cn.rongcloud.im.db.model.GroupEntity;

/**
 * @Description 群组搜索结果：群组及匹配到的成员
 */
public class SearchGroupMember {
    /**
     * 成员所在的群组id
     */
    @ColumnInfo(name = "member_id")
    private String memberId;
    /**
     * 成员昵称
     */
    @ColumnInfo(name = "nickname")
    private String nickName;
    @Embedded
    private GroupEntity groupEntity;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public GroupEntity getGroupEntity() {
        return groupEntity;
    }

    public void setGroupEntity(GroupEntity groupEntity) {
        this.groupEntity = groupEntity;
    }
}
