package com.sydara.tech.modules.square;

/**
 * The gain square, hosted by GainSquareActivity: the list of ProfitOrderFragment without a
 * symbol, the closed winning orders of every commodity.
 */
public class SquareFragment extends ProfitOrderFragment {
}
