package com.alibaba.baichuan.trade.biz.context;

/** Stand-in for the Alibaba Baichuan trade SDK (trade service, not served): result passed to onTradeSuccess, never read. */
public class AlibcTradeResult {
}
