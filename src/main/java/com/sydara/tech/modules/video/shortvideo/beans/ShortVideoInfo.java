package com.sydara.tech.modules.video.shortvideo.beans;

public class ShortVideoInfo {
}
