/*
 * Contract for screens that can show and hide a blocking progress indicator.
 */
package com.brimevel.screenstash.ui.base.interfaces;

public interface ProgressView {
    void showProgressDialog();
    void dismissProgressDialog();
}
