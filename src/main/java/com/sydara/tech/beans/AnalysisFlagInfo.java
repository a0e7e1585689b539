/*
 * Holds a boolean flag and an integer count, which start at the Java defaults of false and 0 until
 * set.
 */
package com.sydara.tech.beans;

public class AnalysisFlagInfo {

    private boolean newPubFlag;
    private int newNums;

    public int getNewNums() {
        return newNums;
    }

    public boolean isNewPubFlag() {
        return newPubFlag;
    }

    public void setNewNums(int newNums) {
        this.newNums = newNums;
    }

    public void setNewPubFlag(boolean newPubFlag) {
        this.newPubFlag = newPubFlag;
    }
}
