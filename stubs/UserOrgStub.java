/*
 * Stand-in for UserOrgService, the user service of the same product, which runs elsewhere and
 * cannot be had here: a Dubbo provider on the port of dubbo.userOrgService.url, answering from the
 * users of stubs/data/users.json.
 */

import com.alibaba.dubbo.config.ApplicationConfig;
import com.alibaba.dubbo.config.ProtocolConfig;
import com.alibaba.dubbo.config.RegistryConfig;
import com.alibaba.dubbo.config.ServiceConfig;
import com.caldavio.CommonRes;
import com.caldavio.enums.ErrorCodeEnum;
import com.caldavio.req.users.GetByAccountNameReq;
import com.caldavio.req.users.GetByAd;
import com.caldavio.res.users.UserInfo;
import com.caldavio.service.UserOrgService;

import java.net.URI;
import java.util.concurrent.CountDownLatch;
import java.util.function.Predicate;

public class UserOrgStub implements UserOrgService {

    private final UserInfo[] users;

    UserOrgStub(UserInfo[] users) {
        this.users = users;
    }

    private UserInfo find(Predicate<UserInfo> match) {
        for (UserInfo user : users) {
            if (match.test(user)) {
                return user;
            }
        }
        return null;
    }

    /** Success either way; an unknown user gives no userInfo. */
    private static CommonRes userInfo(UserInfo user) {
        CommonRes res = CommonRes.buildSuccessResp();
        return user == null ? res : res.addNewData("userInfo", user);
    }

    @Override
    public CommonRes getUserInfoByAdAccountFromCache(String adAccount) {
        return userInfo(find(u -> u.getAdAccount().equalsIgnoreCase(adAccount)));
    }

    @Override
    public CommonRes getUserInfoByAccountNameFromCache(String accountName) {
        return userInfo(find(u -> u.getAccountName().equals(accountName)));
    }

    @Override
    public CommonRes getAccountName(GetByAd req) {
        UserInfo user = find(u -> u.getAdAccount().equalsIgnoreCase(req.getAdAccount()));
        return user == null ? CommonRes.buildResp(ErrorCodeEnum.NO_DATA) : CommonRes.buildSuccessResp().addNewData("accountName", user.getAccountName());
    }

    @Override
    public CommonRes getAdAccount(GetByAccountNameReq req) {
        UserInfo user = find(u -> u.getAccountName().equals(req.getAccountName()));
        return user == null ? CommonRes.buildResp(ErrorCodeEnum.NO_DATA) : CommonRes.buildSuccessResp().addNewData("adAccount", user.getAdAccount());
    }

    public static void main(String[] args) throws Exception {
        ApplicationConfig application = new ApplicationConfig("user-org-stub");
        application.setQosEnable(false);
        ServiceConfig<UserOrgService> service = new ServiceConfig<>();
        service.setApplication(application);
        service.setRegistry(new RegistryConfig(RegistryConfig.NO_AVAILABLE));
        URI uri = URI.create(StubSupport.setting("dubbo.userOrgService.url"));
        service.setProtocol(new ProtocolConfig("dubbo", uri.getPort()));
        service.setInterface(UserOrgService.class);
        service.setRef(new UserOrgStub(StubSupport.GSON.fromJson(StubSupport.data("users.json"), UserInfo[].class)));
        service.export();
        System.out.println("started on " + uri);
        new CountDownLatch(1).await();
    }
}
