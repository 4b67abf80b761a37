/*
 * Holds a verify-code reply; PhoneNumberAddLogic treats status 0, the default, as verified.
 */
package com.tencent.mm.protocal.protobuf

class CheckVerifyCodeResp(var status: Int = 0)
