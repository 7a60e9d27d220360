package com.alibaba.baichuan.trade.biz.applink.adapter;

/** Stand-in for the Alibaba Baichuan trade SDK (trade service, not served): what to do if the client can't open. */
public enum AlibcFailModeType {
    AlibcNativeFailModeNONE
}
