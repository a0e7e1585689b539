package com.sydara.tech.beans;

/**
 * A contract's identity: its code and its display name.
 */
public interface IContract {

    String getContractCode();

    String getContractName();
}
