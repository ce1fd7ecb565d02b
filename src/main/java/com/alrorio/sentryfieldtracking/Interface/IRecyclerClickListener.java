/*
 * Callback for a recycler row click, given the clicked view and its adapter position.
 */
package com.alrorio.sentryfieldtracking.Interface;

import android.view.View;

public interface IRecyclerClickListener {
    void onItemClickListener(View view, int position);
}
