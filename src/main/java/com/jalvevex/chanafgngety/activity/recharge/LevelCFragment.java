/*
 * An empty subclass of BaseFragment that adds no members of its own.
 */
package com.jalvevex.chanafgngety.activity.recharge;

import com.jalvevex.chanafgngety.fragment.BaseFragment;

public class LevelCFragment extends BaseFragment {

}
