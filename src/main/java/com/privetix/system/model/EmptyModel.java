package com.privetix.system.model;

/**
 * 空Model
 */

public class EmptyModel {
}
