package com.sydara.tech.event;

/**
 * Posted on the EventBus when the server's switches for the quotation and follow screens change.
 */
public class QuotationShowChangeEvent {
}
