package com.taldetor.base.net.api;

/**
 * RetRofit api service
 *
 */
public interface LoginService {
}
