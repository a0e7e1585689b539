/*
 * An empty class: it declares no fields and no methods.
 */
package com.sydara.tech.beans;

public class MarketStatus {
}
