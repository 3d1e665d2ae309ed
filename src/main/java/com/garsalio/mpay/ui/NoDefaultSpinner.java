/*
 * Spinner that begins with no item selected and shows its prompt in the closed view until the user
 * picks something. setAdapter wraps the given adapter in a dynamic proxy whose handler answers
 * getView for a negative position with a one-line prompt item and forwards every other call to the
 * real adapter. It then uses reflection to set AdapterView's current and next selected positions
 * to -1, so the closed spinner asks for that position.
 */
package com.garsalio.mpay.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class NoDefaultSpinner extends AppCompatSpinner {

    public NoDefaultSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected class AdapterProxyHandler implements InvocationHandler {
        protected Method getViewMethod;

        protected SpinnerAdapter adapter;

        protected AdapterProxyHandler(SpinnerAdapter adapter) {
            this.adapter = adapter;

            try {
                Class[] classes = new Class[]{
                        Integer.TYPE,
                        View.class,
                        ViewGroup.class,
                };
                // The getView(int, View, ViewGroup) method is looked up once so invoke can match
                // it by equality, and a failed lookup aborts construction with a RuntimeException.
                this.getViewMethod = SpinnerAdapter.class.getMethod("getView", classes);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        protected View getViewWithPrompt(int position, View convertView, ViewGroup parent) throws IllegalAccessException {
            if (position < 0) {
                // A fresh platform simple_spinner_item is inflated each time, and convertView is
                // not reused for the prompt.
                final TextView v = (TextView) ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(android.R.layout.simple_spinner_item, parent, false);
                v.setText(getPrompt());
                return v;
            } else {
                return adapter.getView(position, convertView, parent);
            }
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            try {
                // Only getView is intercepted, so the drop-down list, built through
                // getDropDownView, shows just the real items.
                if (method.equals(this.getViewMethod) && (Integer) args[0] < 0) {
                    return getViewWithPrompt((Integer) args[0], (View) args[1], (ViewGroup) args[2]);
                } else {
                    return method.invoke(adapter, args);
                }
            } catch (InvocationTargetException e) {
                // Unwrapping passes the adapter's own exception to the caller instead of the
                // reflection wrapper.
                throw e.getTargetException();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

    }

    protected SpinnerAdapter wrapAdapter(SpinnerAdapter adapter){
        // The proxy implements only SpinnerAdapter, so getAdapter returns the proxy and casting
        // that result to the concrete adapter class fails.
        return (SpinnerAdapter) Proxy.newProxyInstance(
                adapter.getClass().getClassLoader(),
                new Class[]{SpinnerAdapter.class},
                new AdapterProxyHandler(adapter));
    }

    @Override
    public void setAdapter(SpinnerAdapter orig) {
        SpinnerAdapter adapter = wrapAdapter(orig);
        super.setAdapter(adapter);

        try{
            final Class adapterViewClass = AdapterView.class;

            final Method m = adapterViewClass.getDeclaredMethod("setNextSelectedPositionInt", int.class);
            m.setAccessible(true);
            // super.setAdapter may select the first item, so both positions are reset to -1
            // afterwards to make the spinner request the prompt view, and any reflection failure
            // surfaces as a RuntimeException.
            m.invoke(this, -1);

            final Method n = adapterViewClass.getDeclaredMethod("setSelectedPositionInt", int.class);
            n.setAccessible(true);
            n.invoke(this, -1);
        }catch(Exception e){
            throw new RuntimeException(e);
        }
    }
}
