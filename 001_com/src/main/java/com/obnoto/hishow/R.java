package com.obnoto.hishow;

public final class R {
}
