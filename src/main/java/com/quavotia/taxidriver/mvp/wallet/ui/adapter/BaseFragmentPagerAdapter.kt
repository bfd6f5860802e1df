/*
 * Serves the given fragments as pages by position, with titles taken from a parallel list. Both
 * lists must therefore be in the same order, with a title for every fragment.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the page on screen.
 */
package com.quavotia.taxidriver.mvp.wallet.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages of fragments with their titles, in the order given.
 */
class BaseFragmentPagerAdapter<T : Fragment>(
    fm: FragmentManager,
    private val titles: List<String>,
    private val fragments: List<T>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
