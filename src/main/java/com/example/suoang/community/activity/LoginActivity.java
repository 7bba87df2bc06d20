/*
 * Login screen that sends the phone number, password and a type of "0" to the user/login path
 * through HttpUtils. The raw reply comes back through the IParseResult callback getResult, which
 * carries only a string, so the static code field records which request was last sent and
 * getResult switches on it. A non-null parsed User is stored in UserDataManager, MainActivity
 * opens, and this screen closes. The forget-password and register links also close this activity
 * after starting their screens.
 */
package com.example.suoang.community.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.suoang.community.R;
import com.example.suoang.community.bean.User;
import com.example.suoang.community.bean.UserDataManager;
import com.example.suoang.community.until.T;
import com.example.suoang.community.until.netUntil.BaseResponse;
import com.example.suoang.community.until.netUntil.HttpUtils;
import com.example.suoang.community.until.netUntil.IParseResult;

import java.util.HashMap;

//登录界面
public class LoginActivity extends Activity implements View.OnClickListener,IParseResult{
    /**
     * Static, so it is shared across instances and keeps its value after this screen closes. The
     * initial -1 matches neither case in getResult, so a result that arrives before any request is
     * ignored.
     */
    public static int code=-1;

    private static final int LOGIN_CODE=1;
    private static final int GET_VALIDATE=0;



    EditText userTxt,pwdTxt;
    HttpUtils httpUtils;
    /**
     * Sent as the "type" field of every login request.
     */
    String type="0";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        initView();
        initData();

    }
    private void initData() {
        httpUtils = new HttpUtils();
        // Registers this activity as the receiver of getResult; this has to be done before any
        // post is issued.
        httpUtils.setParseResultLinstenser(this);
    }
    private void initView() {
        Button loginBtn = findViewById(R.id.login_login);

        View register = findViewById(R.id.register_login);

        //忘记密码
        View forget=findViewById(R.id.forget_login);
        forget.setOnClickListener(this);
        register.setOnClickListener(this);
        loginBtn.setOnClickListener(this);
        userTxt = findViewById(R.id.phone_login);
        pwdTxt = findViewById(R.id.password_login);
        ImageView imgBack=findViewById(R.id.public_head_back);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LoginActivity.this.finish();

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_login: //登录
                String username = userTxt.getText().toString();
                String pwd = pwdTxt.getText().toString();
                HashMap<String ,String> map=new HashMap<>();
                map.put("tel",username);
                map.put("password",pwd);
                map.put("type",type);
                httpUtils.setParamMap(map);
                String loginPath="user/login";
                httpUtils.post(this,loginPath);
                // getResult reads this value to pick the LOGIN_CODE branch when the login reply is
                // handled.
                code=LOGIN_CODE;
                break;

            //forget
            case R.id.forget_login:
                startActivity(new Intent(this,ForgetPasswordActivity.class));
                finish();
                break;

            case R.id.register_login://注册
                Intent intent=new Intent(this,RegisterActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }

    //处理内容
    @Override
    public void getResult(String result) {
        switch (code){



            case LOGIN_CODE:   //登录
                User user=new User();
                // A null from parseAdminData is read as a wrong password; any non-null User counts
                // as a successful login.
                user=user.parseAdminData((JSONObject)JSONObject.parse(result));
                if (user==null){
                    T.showShort(this,R.string.passwordWrong);
                }else
                {
                    UserDataManager.getInstance().setUser(user);
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    finish();

                }
                break;
            // Runs only when code equals GET_VALIDATE. A status of 1 is only logged; any other
            // status shows the server's message in a long toast.
            case GET_VALIDATE:

                //获取验证码
                BaseResponse base=JSON.parseObject(result,BaseResponse.class);
                if(base.getResponseStatus()==1){
                    Log.e("TAG","验证码已获取");
                }else {

                    Toast.makeText(this,base.getResponceString(),Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
}
