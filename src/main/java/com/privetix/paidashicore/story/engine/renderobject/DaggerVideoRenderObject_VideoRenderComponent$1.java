package com.privetix.paidashicore.story.engine.renderobject;

/**
 * Empty package-private class with no members, placed beside the component class.
 */
class DaggerVideoRenderObject_VideoRenderComponent$1 {
}
