/*
 * Mutable holder of fourteen device and build values. Each has a plain getter and setter that
 * store and return the value unchanged, with no checks and no derived values.
 */
package com.evlaza.android.utils;

/**
 * Facts about the device and the app build, as AppDataManager saves and reads them back field by
 * field.
 */
public class DeviceInfo {

    /**
     * The value is stored as given; an empty or null id is kept as is, because no setter checks
     * its input.
     */
    private String deviceId;
    private String appVersionName;
    /**
     * Unlike appVersionName, this is a number, and it reads 0 until set.
     */
    private int appVersionCode;
    private String platformName;
    private String platformVersion;
    /**
     * Reads 0 until set, and no range is enforced.
     */
    private int apiLevel;
    private String deviceName;
    /**
     * manufacturer, deviceModel and brand are three independent strings; nothing keeps them
     * consistent with each other.
     */
    private String manufacturer;
    private String deviceModel;
    private String brand;
    private String architecture;
    /**
     * Reads false until set. Its getter is named isEmulator, following the boolean getter
     * convention, while every other getter starts with get.
     */
    private boolean emulator;
    /**
     * The two addresses are kept separately, so a device may carry either, both or neither; an
     * address that was never set reads null.
     */
    private String ipv4Address;
    private String ipv6Address;

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Setters return nothing, so values are filled one call at a time rather than chained.
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public String getPlatformVersion() {
        return platformVersion;
    }

    public void setPlatformVersion(String platformVersion) {
        this.platformVersion = platformVersion;
    }

    public int getApiLevel() {
        return apiLevel;
    }

    public void setApiLevel(int apiLevel) {
        this.apiLevel = apiLevel;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getArchitecture() {
        return architecture;
    }

    public void setArchitecture(String architecture) {
        this.architecture = architecture;
    }

    public boolean isEmulator() {
        return emulator;
    }

    public void setEmulator(boolean emulator) {
        this.emulator = emulator;
    }

    public String getIpv4Address() {
        return ipv4Address;
    }

    public void setIpv4Address(String ipv4Address) {
        this.ipv4Address = ipv4Address;
    }

    public String getIpv6Address() {
        return ipv6Address;
    }

    public void setIpv6Address(String ipv6Address) {
        this.ipv6Address = ipv6Address;
    }
}
