/*
 * Contract for a material item that exposes a type code and a date.
 */
package com.privetix.paidashi.domain.entity;

public interface MyMaterialEntity {
    int getType();
    long getDate();
}
