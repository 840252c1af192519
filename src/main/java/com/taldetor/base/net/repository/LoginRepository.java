/*
 * Holds the services used for login work: three arrive through the constructor, while PrefManager
 * is injected into its field afterwards, so mPrefManager is still null while the constructor runs.
 */
package com.taldetor.base.net.repository;

import com.taldetor.base.net.api.AnjiaService;
import com.taldetor.base.net.api.LinkService;
import com.taldetor.base.net.api.LoginService;
import com.taldetor.base.util.PrefManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LoginRepository {

    private AnjiaService mAnjiaService;
    private LoginService mLoginService;
    private LinkService mLinkService;
    @Inject
    PrefManager mPrefManager;

    @Inject
    public LoginRepository(AnjiaService anjiaService, LoginService loginService, LinkService linkService) {
        mAnjiaService = anjiaService;
        mLoginService = loginService;
        mLinkService = linkService;
    }
}
