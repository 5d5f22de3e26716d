/*
 * Parses a report JSON holding two knowledge points through JsonUtils and binds the point list to
 * the adapter on a bare RecyclerView. It then checks that both rows are created and that the
 * second row shows its own name.
 */
package com.hj.jinkao.cfafrm.cfa.adapter;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.cfa.bean.CfaAbilityReportRequestBean;
import com.hj.jinkao.cfafrm.network.JsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ability report lists its knowledge points by name. */
@RunWith(RobolectricTestRunner.class)
public class CfaAbilityReportAdapterTest {

    @Test
    public void rowsShowPointNames() {
        RecyclerView rv = new RecyclerView(RuntimeEnvironment.getApplication());
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
        CfaAbilityReportRequestBean report = JsonUtils.GsonToBean(
                "{\"result\":{\"pointoutList\":[{\"pname\":\"货币时间价值\"},{\"pname\":\"久期\"}]}}", CfaAbilityReportRequestBean.class);
        rv.setAdapter(new CfaAbilityReportAdapter(R.layout.item_cfa_ability_report, report.getResult().getPointoutList()));
        // Measuring and laying out by hand makes the list create its rows without an activity; the
        // 1000 px height leaves room for both.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        assertEquals(2, rv.getChildCount());
        assertEquals("久期", ((TextView) rv.getChildAt(1).findViewById(R.id.tv_point_name)).getText().toString());
    }
}
