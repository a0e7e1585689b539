package com.sydara.tech.modules.information;

/**
 * The information tab (MainActivity's tab_information, FirstFragment's third page): the news,
 * newest first, as the chance tab's information page lists them.
 */
public class InformationFragment extends InformationListFragment {

    /** The hosts pass false (a tab or a page of a pager); the list is the same either way. */
    public static InformationFragment newInstance(boolean flag) {
        return new InformationFragment();
    }
}
