package com.syvofen.tenet.bean.account;

import app.cache.token.TokenInfo;

//用户Token信息
public class UserToken extends TokenInfo{
}
