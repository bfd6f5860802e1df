/*
 * Hosts a tab layout over a pager whose only page is OperatingRecordListFragment, and the back
 * icon closes the screen. Every activity result is passed on to all attached fragments.
 */
package com.quavotia.taxidriver.mvp.service

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.quavotia.common.base.BaseActivity
import com.quavotia.taxidriver.R
import com.quavotia.taxidriver.databinding.ActivityReviewOperationBinding
import com.quavotia.taxidriver.mvp.service.fragment.OperatingRecordListFragment

/**
 * 营运记录 host: one tab, the car's operating records.
 */
class ReviewOperationActivity : BaseActivity() {

    private lateinit var binding: ActivityReviewOperationBinding

    override fun layoutRes(): Int = R.layout.activity_review_operation

    override fun saveData(savedInstanceState: Bundle?) {
        // Binds the first child of the content frame, which is the root of this screen's layout.
        binding = ActivityReviewOperationBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        binding.ivBasetitleLeft.setOnClickListener { finish() }
        // titles and fragments are parallel lists, so the entry at each index of one belongs with
        // the same index of the other and both must change together.
        val titles = listOf("营运记录")
        val fragments = listOf(OperatingRecordListFragment.newInstance())
        // With this behaviour only the visible page reaches the resumed state.
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = fragments.size
            override fun getItem(position: Int): Fragment = fragments[position]
            override fun getPageTitle(position: Int): CharSequence = titles[position]
        }
        // Creates one tab per page and uses getPageTitle for the tab text.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    /** Results of screens started from here (startForResult) go on to the fragments. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every attached fragment receives every result whatever the requestCode, so each fragment
        // has to check its own code.
        for (fragment in supportFragmentManager.fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }
}
