/*
 * Empty package-private class with no members or behaviour.
 */
package com.privetix.system.beans.taskqueue.component;

class TaskQueueHelper {
}
