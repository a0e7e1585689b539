package com.sydara.tech.event;

/**
 * The user's experience (level, points) changed: the mine tab shows it again.
 */
public class UserExperienceUpdateEvent {
}
