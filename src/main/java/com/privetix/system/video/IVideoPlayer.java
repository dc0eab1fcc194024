package com.privetix.system.video;

import com.privetix.system.api.PlayerController;

/**
 * A player view that the story engine drives: the PlayerController calls plus the rotation of the
 * view.
 */
public interface IVideoPlayer extends PlayerController {

    void setRotation(float rotation);
}
