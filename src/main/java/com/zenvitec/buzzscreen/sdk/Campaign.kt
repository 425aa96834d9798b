package com.zenvitec.buzzscreen.sdk

/**
 * A campaign shown on the lock screen.
 */
class Campaign
