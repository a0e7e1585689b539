package com.sydara.tech.modules.trade.beans;

public class FollowOrderInfo {
}
