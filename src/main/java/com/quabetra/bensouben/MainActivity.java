package com.quabetra.bensouben;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class MainActivity extends AppCompatActivity {

    public ArrayList hashList = new ArrayList();

    public List<Map<String, Object>> listems = new ArrayList<>();

    public String qData;
    public SimpleAdapter simplead;
    private ListView lt1;
    public ProgressDialog PDloading;

    public String thefile = Environment.getExternalStorageDirectory().getPath() + "/Android/GUIDX.txt";
    public PackageInfo packageInfo;
    public PackageItemInfo appInfo;
    public int versionCode;
    public String channleid;
    private String ban;
    private String[] menu, menu2, menu3;
    public String urlTime;
    public String urlTimeApi;

    public String s1url;

    private String jsxzname1;
    private String jsxzbm1;
    private String jsxzbmm1;
    private String jsxzdurl1;

    private String jsxzname2;
    private String jsxzbm2;
    private String jsxzbmm2;
    private String jsxzdurl2;

    private String updateurl;
    private String updateinfo;
    private String infohash;

    public SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        //切换时隐藏标题栏
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        try {
            appInfo = this.getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionCode = packageInfo.versionCode;
        channleid = Integer.toString(appInfo.metaData.getInt("CHANNEL"));
        Log.d("aaa", "CHANNEL: " + channleid);

        File diskcj = new File(thefile);
        if (diskcj.exists()) {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }

        urlTime = getUrlTime();
        urlTimeApi = getUrlTimeApi();

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        simplead = new SimpleAdapter(MainActivity.this, listems, R.layout.list_down_info,
                new String[]{"info", "hash"},
                new int[]{R.id.listInfo});

        ban = "0";

        getConfig();

        tjly();

        showCustomizeDialog();

        getConfig2();
        getConfig3();

    }

    public void tjly() {
        try {
            final SharedPreferences sharedPreferences = getSharedPreferences("setting", Context.MODE_PRIVATE);
            String yyyn = sharedPreferences.getString("tjly", "");
            if (!yyyn.equals("ok")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setTitle("小调研：告诉我们您从哪个网站知道我们APP");
                final EditText edit = new EditText(MainActivity.this);
                builder.setView(edit);

                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String newText = edit.getText().toString();
                        if (newText.length() == 0) {
                            Toast.makeText(MainActivity.this, "您输入为空", Toast.LENGTH_SHORT).show();
                        } else {
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("tjly", "ok");
                            edit.commit();
                            OkHttpClient mOkHttpClient = new OkHttpClient();
                            RequestBody formBody = new FormBody.Builder().add("data", newText).build();
                            final Request mRequest = new Request.Builder()
                                    .url("https://" + urlTimeApi + ".config-api.example/tjly.php")
                                    .post(formBody)
                                    .build();
                            mOkHttpClient.newCall(mRequest).enqueue(new Callback() {
                                @Override
                                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                                    e.getMessage();
                                }

                                @Override
                                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                                    Log.d("aaa", "response: " + response.body().string() );
                                }
                            });
                            Toast.makeText(MainActivity.this, "感谢您的反馈。您的支持是我们进步的不懈动力", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SharedPreferences.Editor edit = getSharedPreferences("setting", Context.MODE_PRIVATE).edit();
                        edit.putString("tjly", "ok");
                        edit.commit();
                    }
                });
                builder.setCancelable(true);

                AlertDialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
            }

        } catch (Exception e) {
        }
    }

    public void showCustomizeDialog() {
        try {
            sharedPreferences = getSharedPreferences("setting", Context.MODE_PRIVATE);
            String yyyn = sharedPreferences.getString("yinsiok", "");
            if (!yyyn.equals("ok")) {
                AlertDialog.Builder customizeDialog = new AlertDialog.Builder(this);
                final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_customize, null);
                customizeDialog.setView(dialogView);

                customizeDialog.setPositiveButton("我已经知晓，并同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("yinsiok", "ok");
                        edit.commit();
                        dialog.dismiss();
                    }
                });
                customizeDialog.setNegativeButton("拒绝并退出APP", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                AlertDialog dialog2 = customizeDialog.create();
                dialog2.show();
                dialog2.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                DisplayMetrics dm = new DisplayMetrics();
                this.getWindowManager().getDefaultDisplay().getMetrics(dm);
                int width = dm.widthPixels, higth = dm.heightPixels;
                WindowManager.LayoutParams params = dialog2.getWindow().getAttributes();
                params.width = width - 20;
                params.height = higth - 50;
                dialog2.getWindow().setAttributes(params);
                dialog2.setCancelable(false);
                dialog2.setCanceledOnTouchOutside(false);
            }
        } catch (Exception e) {
        }
    }

//   点击底部协议
    public void clickTextview2(View v) {
        Intent intent = new Intent(getApplicationContext(), XieYiActivity.class);
        startActivity(intent);
    }

    public void clickTextview5(View v) {
        Intent intent = new Intent(getApplicationContext(), YinSiActivity.class);
        startActivity(intent);
    }

    public void clickcheckbox(View v) {
        Button button = findViewById(R.id.button);
        CheckBox checkBox = findViewById(R.id.checkBox);
        if (checkBox.isChecked()) {//是否选中
            button.setEnabled(true);// 按钮可以被点击
        } else {
            button.setEnabled(false);// 按钮不允许被点击
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void getConfig() {
        try {
            String url = "https://" + urlTimeApi + ".config-api.example/config.php?from=" + channleid + "&ver=" + versionCode;
            final Request request = new Request.Builder()
                    .url(url)
                    .get()
                    .build();
            OkHttpClient client = new OkHttpClient().newBuilder().build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    Log.d("eee", "onFailure: " + e.getMessage());
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    final String config = response.body().string();
                    try {
                        Log.d("aaa", "yuming: " + config);
                        Message msg = new Message();
                        msg.obj = config;
                        basicConfigHandler.sendMessage(msg);
                    } catch (Exception e) {
                        Looper.prepare();
                        Toast.makeText(getApplicationContext(), "拉取服务器配置信息错误111，请发邮件告诉我们", Toast.LENGTH_SHORT).show();
                        Looper.loop();//进入loop中的循环，查看消息队列
                    }
                }
            });

        } catch (Exception e) {
        }
    }

    private void getConfig2() {
        try {
            String url = "https://img.baidu.com/cog.php?from=" + channleid + "&ver=" + versionCode;
            final Request request = new Request.Builder()
                    .url(url)
                    .get()
                    .build();
            OkHttpClient client = new OkHttpClient().newBuilder()
                    .dns(new HttpDns3())
                    .sslSocketFactory(SSLSocketClient.getSSLSocketFactory(), new MainActivity.DefaultTrustManager())
                    .hostnameVerifier(SSLSocketClient.getHostnameVerifier())
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    Log.d("eee", "onFailure: " + e.getMessage());
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    final String config = response.body().string();
                    try {
                        Log.d("aaa", "baidu: " + config);
                        Message msg = new Message();
                        msg.obj = config;
                        basicConfigHandler.sendMessage(msg);
                    } catch (Exception e) {
                        Looper.prepare();
                        Toast.makeText(getApplicationContext(), "拉取服务器配置信息错误222，请发邮件告诉我们", Toast.LENGTH_SHORT).show();
                        Looper.loop();//进入loop中的循环，查看消息队列
                    }
                }
            });

        } catch (Exception e) {
        }
    }

    private void getConfig3() {
        try {
            String url = "https://203.0.113.10/api/cog.php?from=" + channleid + "&ver=" + versionCode;
            final Request request = new Request.Builder()
                    .url(url)
                    .get()
                    .build();
            OkHttpClient client = new OkHttpClient().newBuilder()
                    .dns(new HttpDns3())
                    .sslSocketFactory(SSLSocketClient.getSSLSocketFactory(), new MainActivity.DefaultTrustManager())
                    .hostnameVerifier(SSLSocketClient.getHostnameVerifier())
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    Log.d("eee", "onFailure: " + e.getMessage());
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    final String config = response.body().string();
                    try {
                        Log.d("aaa", "ipip: " + config);
                        Message msg = new Message();
                        msg.obj = config;
                        basicConfigHandler.sendMessage(msg);
                    } catch (Exception e) {
                        Looper.prepare();
                        Toast.makeText(getApplicationContext(), "拉取服务器配置信息错误333，请发邮件告诉我们", Toast.LENGTH_SHORT).show();
                        Looper.loop();//进入loop中的循环，查看消息队列
                    }
                }
            });

        } catch (Exception e) {
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler basicConfigHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String config = (String)msg.obj;
            try {
                JsonParser parser = new JsonParser();
                JsonElement el = parser.parse(new String(Base64.decode(config.getBytes(), Base64.DEFAULT)));

                Log.d("aaa", "当前版本号：" + versionCode);
                int serverVersion = el.getAsJsonObject().get("versioncode").getAsInt();
                int serverVersion2 = el.getAsJsonObject().get("versioncode2").getAsInt();
                Log.d("aaa", "服务端版本号：" + serverVersion);
                if (serverVersion == 1) {
                    ban = "1";
                }

                updateurl = el.getAsJsonObject().get("updateurl").getAsString();
                updateinfo = el.getAsJsonObject().get("updateinfo").getAsString();
                try {
                    jsxzname1 = el.getAsJsonObject().get("xzname1").getAsString();
                    jsxzbm1 = el.getAsJsonObject().get("xzbm1").getAsString();
                    jsxzbmm1 = el.getAsJsonObject().get("xzbmm1").getAsString();
                    jsxzdurl1 = el.getAsJsonObject().get("xzdurl1").getAsString();

                    jsxzname2 = el.getAsJsonObject().get("xzname2").getAsString();
                    jsxzbm2 = el.getAsJsonObject().get("xzbm2").getAsString();
                    jsxzbmm2 = el.getAsJsonObject().get("xzbmm2").getAsString();
                    jsxzdurl2 = el.getAsJsonObject().get("xzdurl2").getAsString();

                    s1url = el.getAsJsonObject().get("s1url").getAsString();

                    JsonElement jsonElement = el.getAsJsonObject().get("menu");
                    String menuJson = jsonElement.getAsJsonArray().toString();
                    List<String> list = new Gson()
                            .fromJson(menuJson, new TypeToken<List<String>>() {
                            }.getType());
                    menu = list.toArray(new String[list.size()]);

                    SharedPreferences.Editor editor = getSharedPreferences("setting", Context.MODE_PRIVATE).edit();
                    editor.putString("jsxzname1", jsxzname1.trim());
                    editor.putString("jsxzbm1", jsxzbm1.trim());
                    editor.putString("jsxzbmm1", jsxzbmm1.trim());
                    editor.putString("jsxzdurl1", jsxzdurl1.trim());
                    editor.putString("jsxzname2", jsxzname2.trim());
                    editor.putString("jsxzbm2", jsxzbm2.trim());
                    editor.putString("jsxzbmm2", jsxzbmm2.trim());
                    editor.putString("jsxzdurl2", jsxzdurl2.trim());
                    editor.putString("menu", menuJson);

                    editor.putString("s1url", s1url.trim());
                    editor.commit();
                }catch (Exception ignored)
                {
                }

                Log.d("bbb", "jsxzname1：" + jsxzname1);
                Log.d("bbb", "jsxzbm1：" + jsxzbm1);
                Log.d("bbb", "jsxzbmm1：" + jsxzbmm1);
                Log.d("bbb", "jsxzdurl1：" + jsxzdurl1);

                Log.d("bbb", "jsxzname2：" + jsxzname2);
                Log.d("bbb", "jsxzbm2：" + jsxzbm2);
                Log.d("bbb", "jsxzbmm2：" + jsxzbmm2);
                Log.d("bbb", "jsxzdurl2：" + jsxzdurl2);

                Log.d("bbb", "s1url：" + s1url);

                if (versionCode < serverVersion) {
                    AlertDialog jsdialog = new AlertDialog.Builder(MainActivity.this)
                            .setTitle("版本更新")
                            .setMessage(updateinfo)
                            .setNegativeButton("退出", new OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    finish();
                                }
                            })
                            .setPositiveButton("更新", new OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    try {
                                        Uri uri = Uri.parse(updateurl + "?from=" + channleid + "&ver=" + versionCode + "&type=" + "appb2");
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        MainActivity.this.startActivity(intent);
                                    } catch (Exception e) {
                                        Toast.makeText(MainActivity.this, "弹出更新失败", Toast.LENGTH_SHORT).show();
                                    }
                                    finish();
                                }


                            }).create();

                    jsdialog.setOnCancelListener(new OnCancelListener() {
                        public void onCancel(DialogInterface dialog) {
                            finish();
                        }
                    });
                    jsdialog.setCanceledOnTouchOutside(false);
                    jsdialog.show();
                }
                if (versionCode < serverVersion2) {
                    AlertDialog jsdialog = new AlertDialog.Builder(MainActivity.this)
                            .setTitle("版本更新")
                            .setMessage(updateinfo)
                            .setNegativeButton("不更新", new OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {

                                }
                            })
                            .setPositiveButton("更新", new OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    try {
                                        Uri uri = Uri.parse(updateurl + "?from=" + channleid + "&ver=" + versionCode + "&type=" + "app");
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        MainActivity.this.startActivity(intent);
                                    } catch (Exception e) {
                                        Toast.makeText(MainActivity.this, "弹出更新失败", Toast.LENGTH_SHORT).show();
                                    }
                                }


                            }).create();

                    jsdialog.setOnCancelListener(new OnCancelListener() {
                        public void onCancel(DialogInterface dialog) {
                            finish();
                        }
                    });
                    jsdialog.setCanceledOnTouchOutside(false);
                    jsdialog.show();
                }


            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "获取更新版本信息失败。", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler ciliHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String str = (String) msg.obj;
            try {
                JsonParser parser = new JsonParser();
                JsonElement el = parser.parse(str);
                // 首先获取所有的list
                JsonArray resultArray = el.getAsJsonArray();
                for (JsonElement element : resultArray) {
                    JsonObject item = element.getAsJsonObject();        // get the base object
                    String phash = item.get("hash").getAsString();
                    boolean bool = checkHash(phash);
                    if (!bool) {
                        Map<String, Object> list1 = new HashMap<>();
                        list1.put("info", item.get("info").getAsString().replace("|nn|", "\n"));
                        list1.put("hash", item.get("hash").getAsString());
                        listems.add(list1);
                    }
                }
            } catch (Exception ignored) {

            }
            PDloading.dismiss();
            simplead.notifyDataSetChanged();
        }
    };

    public class SearchResult {
        public String hash;
        public String info;

        public SearchResult(String hash, String info) {
            this.hash = hash;
            this.info = info;
        }
    }

    public void sub(View view) {
        closeKeyboard(this.getCurrentFocus());
        EditText editText = findViewById(R.id.editText1);
        listems.clear();
        simplead.notifyDataSetChanged();
        if (editText.getText().toString().length() < 2) {
            Toast.makeText(this, "关键字必须大于2个字符", Toast.LENGTH_SHORT).show();
        } else {
            if (!ban.equals("1")) {
                hashList.clear();
                lt1 = findViewById(R.id.downinfolist);
                lt1.setAdapter(simplead);
                lt1.setOnItemClickListener(new ResultClickListener());
                qData = editText.getText().toString();
                try {
                    SharedPreferences sharedPreferences = getSharedPreferences("setting",  Context.MODE_PRIVATE);
                    jsxzname1 = sharedPreferences.getString("jsxzname1", "");
                    jsxzbm1 = sharedPreferences.getString("jsxzbm1", "");
                    jsxzbmm1 = sharedPreferences.getString("jsxzbmm1", "");
                    jsxzdurl1 = sharedPreferences.getString("jsxzdurl1", "");
                    jsxzname2 = sharedPreferences.getString("jsxzname2", "");
                    jsxzbm2 = sharedPreferences.getString("jsxzbm2", "");
                    jsxzbmm2 = sharedPreferences.getString("jsxzbmm2", "");
                    jsxzdurl2 = sharedPreferences.getString("jsxzdurl2", "");
                    s1url = sharedPreferences.getString("s1url", "");

                    String menuJson = sharedPreferences.getString("menu", "");
                    List<String> list = new Gson()
                            .fromJson(menuJson, new TypeToken<List<String>>() {
                            }.getType());
                    menu = list.toArray(new String[list.size()]);
                } catch (Exception e) {
                    menu = new String[]{"打开..", "超速下载", "复制链接", "取消"};
                    jsxzname1 = "打开..";
                    jsxzname2 = "超速下载";
                    jsxzdurl1 = "https://download-app.example/?from="+"yb";
                    jsxzdurl2 = "https://download-app.example/?from="+"yb";
                    jsxzbm1 = "com.cencenxz0109.dlandplaycc109";
                    jsxzbmm1 = "com.cencenxz0109.dlandplaycc109.MagnetActivity";
                    jsxzbm2 = "com.cencenxz0109.dlandplaycc109";
                    jsxzbmm2 = "com.cencenxz0109.dlandplaycc109.MagnetActivity";
                    s1url = "https://search-list.example/";
                }

                final Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            for (int i3 = 1; i3 <= 15; i3++) {
                                try {
                                    dabaicai3(qData, String.valueOf(i3));
                                } catch (Exception ignored) {
                                }
                            }

                            for (int i4 = 1; i4 <= 10; i4++) {
                                try {
                                    dabaicai_hphp(qData, String.valueOf(i4));
                                } catch (Exception ignored) {
                                }
                            }

                            for (int i5 = 1; i5 <= 35; i5++) {
                                try {
                                    dabaicai_ng(qData, String.valueOf(i5));
                                } catch (Exception ignored) {
                                }
                            }

                            Thread.sleep(1000);

                            for (int i2 = 1; i2 <= 15; i2++) {
                                try {
                                    dabaicai2(qData, String.valueOf(i2));
                                } catch (Exception ignored) {
                                }
                            }

                            Thread.sleep(1800);

                            for (int i = 1; i <= 15; i++) {
                                try {
                                    dabaicai(qData, String.valueOf(i));
                                } catch (Exception ignored) {
                                }
                            }


                            Thread.sleep(1500);

                            for (int i = 1; i <= 10; i++) {
                                try {
                                    torrentz(qData, String.valueOf(i));
                                    sokankan69(qData, String.valueOf(i));
                                    btso(qData, String.valueOf(i));
                                    btsow(qData, String.valueOf(i));
                                } catch (Exception ignored) {
                                }
                            }

                        } catch (Exception ignored) {
                        }
                    }
                });
                thread.start();
            }
            PDloading = ProgressDialog.show(this, "", "正在通过您键入的关键字从互联网中索引数据...");
            PDloading.setCancelable(true);
            PDloading.show();
        }
    }

    private boolean checkHash(String shash) {
        if (hashList.contains(shash)) {
            Log.d("aaa", "存在: " + shash);
            return true;
        } else {
            hashList.add(shash);
            Log.d("aaa", "不存在: " + shash);
            return false;
        }
    }

    private void dabaicai_hphp(String name, String i) {
        try {
            String encoded = new Aeszzz().encrypt(name);
            String url = "http://203.0.113.20/g1.php?q=" + encoded + "&td=2&p=" + i;
            final Request request = new Request.Builder()
                    .url(url)
                    .get()
                    .build();
            OkHttpClient client = new OkHttpClient().newBuilder().sslSocketFactory(SSLSocketClient.getSSLSocketFactory(),
                            new DefaultTrustManager())
                    .hostnameVerifier(SSLSocketClient.getHostnameVerifier()).build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    e.getMessage();
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    final String clear = response.body().string();

                    try {
                        Pattern pattern = Pattern.compile("//([\\w]+?)\\|([\\w]+?)//", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
                        Matcher matcher = pattern.matcher(clear);
                        ArrayList<SearchResult> arrayList = new ArrayList<>();

                        while (matcher.find()) {
                            String hash_temp = new Aeszzz().decrypt(matcher.group(2));
                            String info_temp = new Aeszzz().decrypt(matcher.group(1));
                            info_temp = stripHtml(info_temp).trim();
                            hash_temp = hash_temp.trim().toUpperCase();
                            SearchResult obj = new SearchResult(hash_temp, info_temp + "|nn| 大小:未知  来自：tx-hphp");
                            arrayList.add(obj);
                        }
                        Gson gson = new Gson();
                        String jsonStr = gson.toJson(arrayList);

                        Message msg = new Message();
                        msg.obj = jsonStr;
                        ciliHandler.sendMessage(msg);
                    } catch (Exception ignored) {

                    }
                }
            });

        } catch (Exception ignored) {
        }
    }

    private void dabaicai_ng(String name, String i) {
        try {
            String url = "https://" + urlTime + ".search-ng.example:31585/cook2.php?q=" + toURLEncoded(name) + "&td=2&p=" + i + "&tk=" + MD5(name + "999").substring(0, 7).toLowerCase();
            final Request request = new Request.Builder()
                    .addHeader("Content-Encoding", "gzip")
                    .url(url)
                    .get()
                    .build();
            OkHttpClient client = new OkHttpClient();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    e.getMessage();
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    final String clear = response.body().string();
                    Pattern pattern = Pattern.compile("list-group-item\">([^\\n]+)[\\s]+<br>.+?magnet:\\?xt=urn:btih:([^\"]+)\"", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
                    Matcher matcher = pattern.matcher(clear);
                    ArrayList<SearchResult> arrayList = new ArrayList<>();

                    while (matcher.find()) {
                        String hash_temp = matcher.group(2);
                        String info_temp = matcher.group(1);
                        System.out.println(stripHtml(hash_temp));
                        info_temp = stripHtml(info_temp).trim();
                        hash_temp = hash_temp.trim().toUpperCase();
                        SearchResult obj = new SearchResult(hash_temp, info_temp + "|nn| 來源:txt_NG");
                        arrayList.add(obj);
                    }

                    Gson gson = new Gson();
                    String jsonStr = gson.toJson(arrayList);
                    Message msg = new Message();
                    msg.obj = jsonStr;
                    ciliHandler.sendMessage(msg);
                }
            });

        } catch (Exception ignored) {

        }

    }

    private void dabaicai(String name, String i) {
        try {
            String url = s1url + "list.php?q=" + toURLEncoded(name) + "&m=&f=_all&s=&p=" + i + "&tk=" + MD5(name + "999").substring(0, 7).toLowerCase();
            final Request request = new Request.Builder()
                    .url(url)
                    .get()
                    .build();

            OkHttpClient client = new OkHttpClient().newBuilder().build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    e.getMessage();
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {

                    final String clear = response.body().string();
                    Pattern pattern = Pattern.compile("list-group-item\">([^\\n]+)[\\s]+<br>.+?magnet:\\?xt=urn:btih:([^\"]+)\"", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
                    Matcher matcher = pattern.matcher(clear);
                    ArrayList<SearchResult> arrayList = new ArrayList<>();
                    while (matcher.find()) {
                        String hash_temp = matcher.group(2);
                        String info_temp = matcher.group(1);
                        System.out.println(stripHtml(hash_temp));
                        info_temp = stripHtml(info_temp).trim();
                        hash_temp = hash_temp.trim().toUpperCase();
                        SearchResult obj = new SearchResult(hash_temp, info_temp + "|nn| 來源:eusjd");
                        arrayList.add(obj);
                    }

                    Gson gson = new Gson();
                    String jsonStr = gson.toJson(arrayList);
                    Message msg = new Message();
                    msg.obj = jsonStr;
                    ciliHandler.sendMessage(msg);
                }
            });

        } catch (Exception ignored) {
        }
    }

    private void dabaicai2(String name, String i) {
        try {
            String url = s1url + "list.php?q=" + toURLEncoded(name) + "&m=&td=2&f=_all&s=&p=" + i + "&tk=" + MD5(name + "999").substring(0, 7).toLowerCase();
            final Request request = new Request.Builder()
                    .url(url)
                    .get()
                    .build();
            OkHttpClient client = new OkHttpClient().newBuilder().build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    e.getMessage();
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    final String clear = response.body().string();
                    Pattern pattern = Pattern.compile("list-group-item\">([^\\n]+)[\\s]+<br>.+?magnet:\\?xt=urn:btih:([^\"]+)\"", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
                    Matcher matcher = pattern.matcher(clear);
                    ArrayList<SearchResult> arrayList = new ArrayList<>();
                    while (matcher.find()) {
                        String hash_temp = matcher.group(2);
                        String info_temp = matcher.group(1);
                        System.out.println(stripHtml(hash_temp));
                        info_temp = stripHtml(info_temp).trim();
                        hash_temp = hash_temp.trim().toUpperCase();
                        SearchResult obj = new SearchResult(hash_temp, info_temp + "|nn| 來源:eusjdkw2");
                        arrayList.add(obj);
                    }

                    Gson gson = new Gson();
                    String jsonStr = gson.toJson(arrayList);

                    Message msg = new Message();
                    msg.obj = jsonStr;
                    ciliHandler.sendMessage(msg);
                }
            });

        } catch (Exception ignored) {
        }
    }

    private void dabaicai3(String name, String i) {
        try {
            String url = "https://baidu.com/cook2.php?q=" + toURLEncoded(name) + "&m=&td=2&f=_all&s=&p=" + i + "&tk=" + MD5(name + "999").substring(0, 7).toLowerCase();
            final Request request = new Request.Builder()
                    .addHeader("Content-Encoding", "gzip")
                    .url(url)
                    .get()
                    .build();
            OkHttpClient client = new OkHttpClient().newBuilder().dns(new HttpDns2()).sslSocketFactory(SSLSocketClient.getSSLSocketFactory(),
                            new DefaultTrustManager())
                    .hostnameVerifier(SSLSocketClient.getHostnameVerifier()).build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    e.getMessage();
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    final String clear = response.body().string();
                    Pattern pattern = Pattern.compile("list-group-item\">([^\\n]+)[\\s]+<br>.+?magnet:\\?xt=urn:btih:([^\"]+)\"", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
                    Matcher matcher = pattern.matcher(clear);
                    ArrayList<SearchResult> arrayList = new ArrayList<>();

                    while (matcher.find()) {
                        String hash_temp = matcher.group(2);
                        String info_temp = matcher.group(1);
                        System.out.println(stripHtml(hash_temp));
                        info_temp = stripHtml(info_temp).trim();
                        hash_temp = hash_temp.trim().toUpperCase();
                        SearchResult obj = new SearchResult(hash_temp, info_temp + "|nn| 來源:bbddbd");
                        arrayList.add(obj);
                    }

                    Gson gson = new Gson();
                    String jsonStr = gson.toJson(arrayList);

                    Message msg = new Message();
                    msg.obj = jsonStr;
                    ciliHandler.sendMessage(msg);
                }
            });
        } catch (Exception ignored) {

        }
    }

    private void sokankan69(String name, String i) {
        try {
            String url = "https://search-site-a.example/search/" + name + "/page-" + i + ".html";
            Log.d("aaa", "response: " + url);
            final Request request = new Request.Builder()
                    .addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/131.0.0.0 Safari/537.36 Edg/131.0.0.0")
                    .addHeader("Accept-Language", "zh-CN,zh;q=0.9")
                    .addHeader("Referer", HttpUrl.get(url).toString())
                    .addHeader("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.9")
                    .addHeader("Connection", "keep-alive")
                    .addHeader("sec-ch-ua", "\"Microsoft Edge\";v=\"131\", \"Chromium\";v=\"131\", \"Not_A Brand\";v=\"24\"")
                    .addHeader("Connection", "keep-alive")
                    .addHeader("Connection", "keep-alive")
                    .addHeader("Connection", "keep-alive")
                    .url(url)
                    .get()
                    .build();
            OkHttpClient client = new OkHttpClient();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    Log.d("aaa", "onFailure: " + e.getMessage());
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    final String clear = response.body().string();
                    try {
                        Log.d("aaa", "response: " + clear);
                        Pattern pattern = Pattern.compile("/hash/([^\\.]+)\\.html(.+?)</span>(.+?)</h4>(.+?)文件大小：(.+?)创建时间", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
                        Matcher matcher = pattern.matcher(clear);
                        ArrayList<SearchResult> arrayList = new ArrayList<>();

                        while (matcher.find()) {
                            String hash_temp = matcher.group(1);
                            String info_temp = matcher.group(3);
                            String size_temp = matcher.group(5);
                            //noinspection DataFlowIssue
                            info_temp = stripHtml(info_temp).trim();
                            //noinspection DataFlowIssue
                            size_temp = stripHtml(size_temp).trim();
                            //noinspection DataFlowIssue
                            hash_temp = hash_temp.trim().toUpperCase();
                            SearchResult obj = new SearchResult(hash_temp, info_temp + "|nn|\u5927\u5c0f" + size_temp + "  來源:sokk25");
                            arrayList.add(obj);
                        }

                        Gson gson = new Gson();
                        String jsonStr = gson.toJson(arrayList);
                        Message msg = new Message();
                        msg.obj = jsonStr;
                        ciliHandler.sendMessage(msg);
                    } catch (Exception ignored) {
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

    private void btsow(String name, String i) {
        try {

            String url = "https://search-site-d.example/search/" + name + "/page/" + i;
            final Request request = new Request.Builder()
                    .url(url)
                    .get()
                    .build();
            OkHttpClient client = new OkHttpClient();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    e.getMessage();
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    final String clear = response.body().string();
                    try {
                        Log.d("aaa", "response: " + clear);
                        Pattern pattern = Pattern.compile("detail/hash/([^\"]+)\" title=\"([^\"]+)\"[\\S\\s]+?Size:(.+?)/", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
                        Matcher matcher = pattern.matcher(clear);
                        ArrayList<SearchResult> arrayList = new ArrayList<>();
                        while (matcher.find()) {
                            String hash_temp = matcher.group(1);
                            String info_temp = matcher.group(2);
                            System.out.println(stripHtml(hash_temp));
                            info_temp = stripHtml(info_temp).trim();
                            hash_temp = hash_temp.trim().toUpperCase();
                            SearchResult obj = new SearchResult(hash_temp, info_temp + "|nn|大小:" + stripHtml(matcher.group(3)).trim() + " 来源:btw搜");
                            arrayList.add(obj);
                        }

                        Gson gson = new Gson();
                        String jsonStr = gson.toJson(arrayList);

                        Message msg = new Message();
                        msg.obj = jsonStr;
                        ciliHandler.sendMessage(msg);
                    } catch (Exception ignored) {

                    }
                }
            });

        } catch (Exception ignored) {
        }
    }

    private void btso(String name, String i) {
        try {
            String url = "https://search-site-c.example/search/" + name + "_click_" + i + ".html";
            final Request request = new Request.Builder()
                    .url(url)
                    .get()
                    .build();
            OkHttpClient client = new OkHttpClient();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    e.getMessage();
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    final String clear = response.body().string();
                    try {
                        Log.d("aaa", "response: " + clear);
                        Pattern pattern = Pattern.compile("<h5 class=\"item-title\"><a class=\"pb\" href=\"/([^\\.]+)\\.html\" target=\"_blank\">(?<grp1>.+?)</a><", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
                        Matcher matcher = pattern.matcher(clear);
                        ArrayList<SearchResult> arrayList = new ArrayList<>();

                        while (matcher.find()) {
                            String hash_temp = matcher.group(1);
                            String info_temp = matcher.group(2);
                            System.out.println(stripHtml(hash_temp));
                            info_temp = stripHtml(info_temp).trim();
                            hash_temp = hash_temp.trim().toUpperCase();
                            SearchResult obj = new SearchResult(hash_temp, info_temp + "|nn|大小:NULL 來源:aoyou");
                            arrayList.add(obj);
                        }

                        Gson gson = new Gson();
                        String jsonStr = gson.toJson(arrayList);

                        Message msg = new Message();
                        msg.obj = jsonStr;
                        ciliHandler.sendMessage(msg);
                    } catch (Exception ignored) {

                    }
                }
            });

        } catch (Exception ignored) {
        }
    }

    private void torrentz(String name, String i) {
        try {
            String url = "https://search-site-b.example/main-search-kw-" + name + "-" + i + ".html";
            Log.d("aaa", "response: " + url);
            final Request request = new Request.Builder()
                    .addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/127.0.0.0 Safari/537.36 Edg/127.0.0.0")
                    .addHeader("Accept-Language", "zh-CN,zh;q=0.8")
                    .addHeader("Accept-Language", "gzip, deflate, br, zstd")
                    .url(url)
                    .get()
                    .build();
            OkHttpClient client = new OkHttpClient();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    Log.d("eee", "onFailure: " + e.getMessage());
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    final String clear = response.body().string();
                    try {
                        Log.d("eee", "response: " + clear);
                        Pattern pattern = Pattern.compile("<h3><a title=\"(.*?)\" href=\"/hash/([^\\.]+)\\.html[\\S\\s]+?<b class=\"cpill yellow-pill\">(.+?)</b>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
                        Matcher matcher = pattern.matcher(clear);
                        ArrayList<SearchResult> arrayList = new ArrayList<>();
                        while (matcher.find()) {
                            String hash_temp = matcher.group(2);
                            String info_temp = matcher.group(1);
                            String size_temp = matcher.group(3);
                            info_temp = stripHtml(info_temp).trim();
                            size_temp = stripHtml(size_temp).trim();
                            hash_temp = hash_temp.trim().toUpperCase();
                            SearchResult obj = new SearchResult(hash_temp, info_temp + "|nn|大小：" + size_temp + "   来源:691047");
                            arrayList.add(obj);
                        }
                        Gson gson = new Gson();
                        String jsonStr = gson.toJson(arrayList);
                        Message msg = new Message();
                        msg.obj = jsonStr;
                        ciliHandler.sendMessage(msg);
                    } catch (Exception ignored) {
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

    public static String stripHtml(String content) {
        content = content.replaceAll("<p .*?>", "\r\n");
        content = content.replaceAll("<br\\s*/?>", "\r\n");
        content = content.replaceAll("\\<.*?>", "");
        content = content.replaceAll("&.dquo;", "\"");
        content = content.replaceAll("&nbsp;", " ");
        return content;
    }


    private class ResultClickListener implements AdapterView.OnItemClickListener {
        public void onItemClick(AdapterView<?> parent, View view, int position, long ids) {
            // 获得用户选择的条目
            HashMap map = (HashMap) parent.getItemAtPosition(position);
            infohash = (String) map.get("hash");
            final String[] items2;
            if (menu != null && menu.length != 0) {
                items2 = menu;
            } else {
                items2 = new String[]
                        {"复制链接", "取消"};
                jsxzname1 = "1";
                jsxzname2 = "2";
            }
            menu2 = items2;
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            builder.setItems(items2, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    if ("打开".equals(items2[which])) {
                        open();
                    } else if ("复制链接".equals(items2[which])) {
                        copy();
                    } else if (jsxzname1.equals(items2[which])) {
                        openjsxz1();
                    } else if (jsxzname2.equals(items2[which])) {
                        openjsxz2();
                    } else if ("迅雷下载".equals(items2[which])) {
                        openxunlei();
                    } else if ("其他下载".equals(items2[which])) {
                        open();
                    }
                }
            });
            Dialog dialog = builder.create();
            dialog.show();

        }
    }

    public void open() {
        try {
            final String link = "magnet:?xt=urn:btih:" + infohash;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "手机内没有打开链接的软件", Toast.LENGTH_SHORT).show();
        }
    }

    public void copy() {
        try {
            ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", "magnet:?xt=urn:btih:" + infohash);
            clip.setPrimaryClip(clipData);
            Toast.makeText(getApplicationContext(), "下载地址已经复制到剪贴板中", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "复制下载地址失败", Toast.LENGTH_SHORT).show();
        }
    }

    public void openxunlei() {
        try {
            final String link2 = "AAmagnet:?xt=urn:btih:" + infohash + "ZZ";
            byte[] encodeByte = link2.getBytes();
            String ftpurl = "thunder://" + Base64.encodeToString(encodeByte, Base64.NO_WRAP);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ftpurl));
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "手机中未安装迅雷", Toast.LENGTH_SHORT).show();
        }
    }

    public void openjsxz1() {
        try {
            Toast.makeText(MainActivity.this,"正在调用【第三方APP】进行下载等操作", Toast.LENGTH_SHORT).show();
            Intent i0 = new Intent(Intent.ACTION_VIEW, Uri.parse("magnet:?xt=urn:btih:" + infohash));
            i0.addCategory(Intent.CATEGORY_DEFAULT);
            i0.setClassName(jsxzbm1, jsxzbmm1);
            i0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i0);
        } catch (Exception e) {
            AlertDialog jsdialog = new AlertDialog.Builder(MainActivity.this)
                    .setMessage("需要安装第三方专业下载工具，安装后即可进行畅快的下载、预览体验，是否安装？")
                    .setNegativeButton("取消", new OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                        }
                    })
                    .setPositiveButton("下载安装", new OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            try {
                                MainActivity.this.getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                            try {
                                Uri uri = Uri.parse(jsxzdurl1);
                                Intent Jsxz = new Intent(Intent.ACTION_VIEW, uri);
                                Toast.makeText(MainActivity.this,"正在调用【第三方APP】进行下载等操作", Toast.LENGTH_SHORT).show();
                                MainActivity.this.startActivity(Jsxz);
                            } catch (Exception e) {
                                Toast.makeText(MainActivity.this, "弹出下载APP失败1", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }).create();
            jsdialog.setOnCancelListener(new OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                    finish();
                }
            });
            jsdialog.setCanceledOnTouchOutside(false);
            jsdialog.show();
        }
    }

    public void openjsxz2() {
        try {
            Intent i0 = new Intent(Intent.ACTION_VIEW, Uri.parse("magnet:?xt=urn:btih:" + infohash));
            i0.addCategory(Intent.CATEGORY_DEFAULT);
            i0.setClassName(jsxzbm2, jsxzbmm2);
            i0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i0);
        } catch (Exception e) {
            AlertDialog jsdialog = new AlertDialog.Builder(MainActivity.this)
                    .setMessage("需要安装第三方专业下载工具，安装后即可进行畅快的下载、预览体验，是否安装？")
                    .setNegativeButton("取消", new OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                        }
                    })
                    .setPositiveButton("下载安装", new OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            try {
                                MainActivity.this.getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                            try {
                                Uri uri = Uri.parse(jsxzdurl2);
                                Intent Jsxz = new Intent(Intent.ACTION_VIEW, uri);
                                Toast.makeText(MainActivity.this,"正在调用【第三方APP】进行下载等操作", Toast.LENGTH_SHORT).show();
                                MainActivity.this.startActivity(Jsxz);
                            } catch (Exception e) {
                                Toast.makeText(MainActivity.this, "弹出下载APP失败2", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }).create();
            jsdialog.setOnCancelListener(new OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                    finish();
                }
            });
            jsdialog.setCanceledOnTouchOutside(false);
            jsdialog.show();
        }
    }



    public String getUrlTime() {
        // 当前时间戳
        long timestamp = System.currentTimeMillis();

        // 使用Calendar类来减12小时
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.setTimeInMillis(timestamp);
        cal.add(java.util.Calendar.HOUR_OF_DAY, -12);

        long newTimestamp = cal.getTimeInMillis();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return MD5(dateFormat.format(newTimestamp) + "123").substring(0, 11).toLowerCase();
    }

    public String getUrlTimeApi() {
        // 当前时间戳
        long timestamp = System.currentTimeMillis();

        // 使用Calendar类来减12小时
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.setTimeInMillis(timestamp);
        cal.add(java.util.Calendar.HOUR_OF_DAY, -12);

        long newTimestamp = cal.getTimeInMillis();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return MD5(dateFormat.format(newTimestamp) + "587").substring(0, 11).toLowerCase();
    }

    public static String MD5(String string) {
        char[] hexDigits = {'0', '1', '2', '3', '4', '5',
                '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        try {
            byte[] btInput = string.getBytes();
            // 获得MD5摘要算法的 MessageDigest 对象
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // 使用指定的字节更新摘要
            mdInst.update(btInput);
            // 获得密文
            byte[] md = mdInst.digest();
            // 把密文转换成十六进制的字符串形式
            int j = md.length;
            char[] str = new char[j * 2];
            int k = 0;
            for (byte byte0 : md) {
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            return null;
        }
    }

    static class DefaultTrustManager implements X509TrustManager {

        @SuppressLint("TrustAllX509TrustManager")
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        //系统默认的信任管理器，第一次检查时取一次
        private static X509TrustManager systemTrustManager;

        //服务器证书交给系统默认的信任管理器检查
        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            systemTrustManager().checkServerTrusted(chain, authType);
        }

        private static synchronized X509TrustManager systemTrustManager() throws CertificateException {
            if (systemTrustManager == null) {
                try {
                    TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                    factory.init((KeyStore) null);
                    systemTrustManager = (X509TrustManager) factory.getTrustManagers()[0];
                } catch (NoSuchAlgorithmException | KeyStoreException e) {
                    throw new CertificateException(e);
                }
            }
            return systemTrustManager;
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    public static void closeKeyboard(View view) {
        InputMethodManager mInputMethodManager = (InputMethodManager) view.getContext()
                .getSystemService(INPUT_METHOD_SERVICE);
        mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static String toURLEncoded(String paramString) {
        if (paramString == null || paramString.equals("")) {
            return "";
        }
        try {
            String str = new String(paramString.getBytes(), "UTF-8");
            str = URLEncoder.encode(str, "UTF-8");
            return str;
        } catch (Exception localException) {
        }
        return "";
    }

    /**
     * 解码采用utf-8分法
     * params encoded
     */
    public static String toURLDecoded(String paramString) {
        if (paramString == null || paramString.equals("")) {
            return "";
        }
        try {
            String str = new String(paramString.getBytes(), "UTF-8");
            str = URLDecoder.decode(str, "UTF-8");
            return str;
        } catch (Exception localException) {
        }
        return "";
    }

    public class RetryInterceptor implements Interceptor {

        private int maxRetry;//最大重试次数
        private int retryCount = 0;//重试次数

        public RetryInterceptor(int maxRetry) {
            this.maxRetry = maxRetry;
        }

        @NonNull
        @Override
        public Response intercept(@NonNull Chain chain) throws IOException {
            Request request = chain.request();
            Response response = chain.proceed(request);
            while (!response.isSuccessful() && retryCount < maxRetry) {
                retryCount++;
                response.close();
                response = chain.proceed(request);
            }
            return response;
        }
    }
}
