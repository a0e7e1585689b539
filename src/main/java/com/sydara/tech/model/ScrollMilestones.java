package com.sydara.tech.model;

/**
 * Which scroll depths of a list (25, 50, 75 and 100 percent) have already been reported.
 */
public class ScrollMilestones {

    public boolean reached25;

    public boolean reached50;

    public boolean reached75;

    public boolean reached100;
}
