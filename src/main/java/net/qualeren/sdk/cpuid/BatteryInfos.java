package net.qualeren.sdk.cpuid;

/**
 * Holder for battery facts that CPUID keeps beside the SoC data. The report reads none of them
 * yet, so it has no members.
 */
public class BatteryInfos {
}
