package com.privetix.paidashi.application.beans;

/**
 * The test bean bound in the add-on component (AppModule.provideTestBean).
 */
public interface ITestBean {
}
