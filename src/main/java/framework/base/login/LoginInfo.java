package framework.base.login;

/**
 * A third-party account as its login returns it.
 */
public class LoginInfo {
    public String openId;
    public String accessToken;
    public int expiresIn;
    public String nickname;
    public String avatarUrl;
    public String gender;
    public String rawJson;
    /** The authorization code a WeChat sign-in returns, for the server to exchange. */
    public String code;
}
