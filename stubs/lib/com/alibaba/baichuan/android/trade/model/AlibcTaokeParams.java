package com.alibaba.baichuan.android.trade.model;

/** Stand-in for the Alibaba Baichuan trade SDK (trade service, not served): rebate params; callers pass null. */
public class AlibcTaokeParams {
}
