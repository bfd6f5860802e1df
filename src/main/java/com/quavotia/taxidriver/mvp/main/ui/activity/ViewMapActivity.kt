/*
 * Reads a StartEndSiteBean from the intent extra "StartEndSiteBean" and adds two markers for the
 * start and end points. Below the map it shows the start's distance and the start and end
 * addresses. The map view's lifecycle calls are forwarded from the activity's own onResume,
 * onPause and onDestroy.
 */
package com.quavotia.taxidriver.mvp.main.ui.activity

import android.os.Bundle
import android.view.ViewGroup
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.model.LatLng
import com.quavotia.common.base.BaseActivity
import com.quavotia.taxidriver.R
import com.quavotia.taxidriver.databinding.ActivityViewMapBinding
import com.quavotia.taxidriver.mvp.extensions.toDouble2
import com.quavotia.taxidriver.mvp.main.bean.StartEndSiteBean

/**
 * A grab card's order on the map: its start and end as markers, and how far the start is.
 */
class ViewMapActivity : BaseActivity() {

    private lateinit var binding: ActivityViewMapBinding

    override fun layoutRes(): Int = R.layout.activity_view_map

    override fun saveData(savedInstanceState: Bundle?) {
        binding = ActivityViewMapBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        binding.viewMapBack.setOnClickListener { finish() }
        binding.btnBack.setOnClickListener { finish() }
        // A missing or wrongly typed extra returns here, after the back buttons are wired, so the
        // screen can still be closed.
        val site = intent.getSerializableExtra("StartEndSiteBean") as? StartEndSiteBean ?: return
        val map = binding.viewMapView.map
        map.addOverlay(
            MarkerOptions().position(LatLng(site.start_point_lat.toDouble2(), site.start_point_ln.toDouble2()))
                .title(site.start_point_name ?: "").icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_launcher))
        )
        map.addOverlay(
            MarkerOptions().position(LatLng(site.end_point_lat.toDouble2(), site.end_point_ln.toDouble2()))
                .title(site.end_point_name ?: "").icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_launcher))
        )
        binding.tvContentText.text = "起点距您${site.award_distance ?: ""}\n${site.start_point_address ?: ""} → ${site.end_point_address ?: ""}"
    }

    override fun onResume() {
        super.onResume()
        binding.viewMapView.onResume()
    }

    override fun onPause() {
        // Pause and destroy reach the map before super, while resume reaches it after super.
        binding.viewMapView.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        binding.viewMapView.onDestroy()
        super.onDestroy()
    }
}
