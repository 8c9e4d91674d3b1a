/*
 * No fields or methods; its class is all it conveys.
 */
package com.jallenia.wallpaper.event

class LoginEvent
