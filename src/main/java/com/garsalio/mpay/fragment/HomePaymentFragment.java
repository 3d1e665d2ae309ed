/*
 * An empty payment fragment for the home screen, with nothing beyond BaseFragment.
 */
package com.garsalio.mpay.fragment;

public class HomePaymentFragment extends BaseFragment {

}
