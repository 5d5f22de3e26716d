/*
 * Holds either a group header string or one room order entry. The two constructors choose which,
 * and LiveStudyAdapter renders a header or a row accordingly.
 */
package com.hj.jinkao.cfafrm.study.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * <p>
 * 说明：我的直播分组的实体类
 * </p>
 */

public class LiveStudySection extends SectionEntity<RequestNewMyRoomInfoListResultBean.OrderlistBean> {
    public LiveStudySection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public LiveStudySection(RequestNewMyRoomInfoListResultBean.OrderlistBean orderlistBean) {
        super(orderlistBean);
    }
}
