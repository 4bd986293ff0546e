/*
 * Shows the terms and policy screen: a custom action bar whose left area closes the activity, and
 * two text views filled from the bundled terms XML resource. onCreate walks that XML with a pull
 * parser and takes the text right after the no1 and no2 start tags. It turns each "#n#" marker
 * into a line break and puts the result in the matching view.
 */
package com.sydatia.economyterm;

import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.sydatia.economyterm.free.R;

import java.io.IOException;
import java.util.Objects;


import app.binding.TermsBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class TermsActivity extends BaseActivity<TermsBinding> {

  public TermsActivity() {
    super(BindingInflater.INSTANCE);
  }

  private static final void onBackClicked(TermsActivity activity, View view) {
    activity.finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setupActionBar();
    Objects.requireNonNull(getSupportActionBar())
        .setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
    Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.custom_abs);

    TextView customTitle = findViewById(R.id.abs_title);
    FrameLayout layoutLeft = findViewById(R.id.layout_left);

    layoutLeft.setOnClickListener(v -> onBackClicked(this, v));

    customTitle.setText("약관 및 정책");


    // xml(res/xml/terms.xml) 파일 읽기
    String name;
    XmlResourceParser xpp = getResources().getXml(R.xml.terms);
    StringBuffer stringBuffer    = new StringBuffer();

    try {
      // The first next() steps off the document start, so the loop begins at the first real event.
      xpp.next();
      int eventType = xpp.getEventType();

      while (eventType != XmlPullParser.END_DOCUMENT) {

        if (eventType == XmlPullParser.START_TAG) {

          name = xpp.getName();
          if (name.equals("no1")) {

            // Advances from the start tag to the text inside it, which getText then returns.
            xpp.next();

            stringBuffer.append(xpp.getText());
            TextView text1 = getBinding().termsText1;
            // Example: "Line one#n#Line two" is shown on two lines.
            String replaced = stringBuffer.toString().replace("#n#", "\n");
            text1.setText(replaced);
            // Clearing the shared buffer keeps no1's text out of no2's.
            stringBuffer.setLength(0);
          } else if(name.equals("no2")) {

            xpp.next();

            stringBuffer.append(xpp.getText());
            TextView text2 = getBinding().termsText2;
            String replaced = stringBuffer.toString().replace("#n#", "\n");
            text2.setText(replaced);
            stringBuffer.setLength(0);
          }
        }

        // Advancing at the end of each pass also steps past the text event already read for no1 or
        // no2.
        eventType = xpp.next();
      }

    } catch (XmlPullParserException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
    // Runs after either catch as well, so the parser is closed even when reading stops early.
    xpp.close();
  }

  static final class  BindingInflater extends Lambda<TermsBinding> implements Function1<LayoutInflater, TermsBinding> {

    public static final BindingInflater INSTANCE = new BindingInflater();

    public final TermsBinding inflate(LayoutInflater it) {
      return TermsBinding.inflate(it);
    }

    @Override
    public TermsBinding invoke(LayoutInflater it) {
      return inflate(it);
    }

    BindingInflater() {
      super(1);
    }
  }
}
