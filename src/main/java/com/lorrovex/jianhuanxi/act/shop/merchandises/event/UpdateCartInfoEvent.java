/*
 * Event-bus message carrying parsed cart data to every subscribed list. The payload can be null,
 * so subscribers check it before use.
 */
package com.lorrovex.jianhuanxi.act.shop.merchandises.event;

import com.lorrovex.jianhuanxi.entity.RpCartsEntity;

public class UpdateCartInfoEvent {
    private RpCartsEntity rpCartsEntity;

    public UpdateCartInfoEvent(RpCartsEntity rpCartsEntity) {
        this.rpCartsEntity = rpCartsEntity;
    }

    public RpCartsEntity getRpCartsEntity() {
        return rpCartsEntity;
    }

    public void setRpCartsEntity(RpCartsEntity rpCartsEntity) {
        this.rpCartsEntity = rpCartsEntity;
    }
}
