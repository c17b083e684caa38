/*
 * Supplies a ViewPager2 with fragments registered in advance through addFragment, keeping each
 * page's title in a parallel list at the same index so getPageTitle can label tabs for the same
 * position.
 */
package com.galvavan.live.auction.app.presentation.ui.global.list.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentViewPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private val fragments = ArrayList<Fragment>()
    private val fragmentTitles = ArrayList<String?>()

    fun addFragment(fragment: Fragment, title: String?) {
        fragments.add(fragment)
        fragmentTitles.add(title)
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the stored instance rather than building a new one, so pages must be added
        // before the pager asks for them.
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    fun getPageTitle(position: Int): CharSequence? {
        // Past the end of the title list this returns null, as it does for a page added with a
        // null title.
        if (position < fragmentTitles.size)
            return fragmentTitles[position]
        return null
    }
}
