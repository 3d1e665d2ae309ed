/*
 * Uses reflection to collect the values that feed a MAC. explodeCustomObjects reads each given
 * field through its getter. Fields that GenericUtils.isXPaySDK flags are treated as nested objects
 * and read one level down. getParametersByAPI keeps only fields that carry both SerializedName and
 * MacParameter, and orders the name/value pairs by MacParameter priority. getURIByAPI reads the
 * URI annotation of a named method.
 */
package it.evroza.xpay.WebApi.Utils;

import com.google.gson.annotations.SerializedName;

import it.evroza.xpay.Models.WebApi.Config.MacPair;
import it.evroza.xpay.Utils.GenericUtils;
import it.evroza.xpay.WebApi.Annotations.MacParameter;
import it.evroza.xpay.WebApi.Annotations.URI;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public final class ApiUtils
{

	private static final String TAG = ApiUtils.class.getSimpleName();

	/**
	 * Nested fields and top-level fields go into one map keyed by Field, so the caller sees a
	 * single flat level.
	 */
	private static <T> Map<Field, Object> explodeCustomObjects(Field[] declaredFields, T apiValidableObj)
	{
		Map<Field, Object> mParams = new HashMap<>();

		Method[] methods = apiValidableObj.getClass().getMethods();

		for (Field field : declaredFields)
		{
			if (GenericUtils.isXPaySDK(field))
			{
				for (Method method : methods)
				{
					// The match is on prefix and a case-insensitive suffix, so field "card"
					// matches both "getCard" and "getCreditCard".
					if (method.getName().startsWith("get") && method.getName().toUpperCase().endsWith(field.getName().toUpperCase()))
					{
						try
						{
							Object parentObject = method.invoke(apiValidableObj, null);
							// Only fields and methods declared on the nested type itself are read,
							// not inherited ones; a null parent maps every nested field to null.
							for (Field f : field.getType().getDeclaredFields())
							{
								for (Method declaredMethod : field.getType().getDeclaredMethods())
								{
									if (isGetterOf(declaredMethod, f))
									{

										try
										{
                                            Object invoke = parentObject !=null ? declaredMethod.invoke(parentObject, null) : null;
                                            mParams.put(f, invoke);
										}
										catch (IllegalAccessException | InvocationTargetException e)
										{
											e.printStackTrace();
										}
									}
								}
							}

						}
						catch (IllegalAccessException | InvocationTargetException e)
						{
							e.printStackTrace();
						}
					}
				}
			}
			else
			{
				// Top-level getters come from getMethods, so public inherited getters are
				// included.
				for (Method method : methods)
				{
					if (isGetterOf(method, field))
					{
						try
						{
							mParams.put(field, method.invoke(apiValidableObj, null));
						}
						catch (IllegalAccessException | InvocationTargetException e)
						{
							e.printStackTrace();
						}
					}
				}
			}
		}

		return mParams;
	}

	/**
	 * Pairs are keyed by priority, so a second field with the same priority replaces the first,
	 * and which one survives depends on HashMap iteration order.
	 */
	public static <T> MacPair[] getParametersByAPI(Field[] declaredFields, T apiValidableObj)
	{
		Map<Field, Object> mParams = ApiUtils.explodeCustomObjects(declaredFields, apiValidableObj);
		Map<Integer, MacPair> mMACs = new HashMap<>();
		for (Map.Entry<Field, Object> entry : mParams.entrySet())
		{
			MacParameter macParameter = entry.getKey().getAnnotation(MacParameter.class);
			SerializedName serializedName = entry.getKey().getAnnotation(SerializedName.class);

			if(serializedName != null)
			{
				String key = serializedName.value();
				MacPair parameter = null;
				if(macParameter != null)
				{
					// A null value is dropped when skipIfNull is set and becomes an empty string
					// otherwise; for example, a null "amount" with skipIfNull false yields
					// ("amount", "").
					if (entry.getValue() != null) //Check if value is present
					{
						parameter = new MacPair(key, entry.getValue().toString());
					}
					else if (!macParameter.skipIfNull())
					{
						parameter = new MacPair(key, "");
					}
					if (parameter != null)
						mMACs.put(macParameter.priority(), parameter);
				}
			}
		}

		// TreeMap sorts by ascending priority, so priorities 3, 1 and 2 come out in the order 1,
		// 2, 3.
		return new TreeMap<>(mMACs).values().toArray(new MacPair[new TreeMap<>(mMACs).size()]);
	}

	/**
	 * The method is found by exact name and parameter types among declared methods; if none
	 * matches, the stack trace is printed and null is returned.
	 */
	public static <T> String getURIByAPI(Class<T> apiValidableClass, String methodName, Class[] mappingFields)
	{
		String uri = null;
		try
		{

			Method declaredMethod = apiValidableClass.getDeclaredMethod(methodName, mappingFields);

			uri = declaredMethod.getAnnotation(URI.class).uriName();

		}
		catch (NoSuchMethodException e)
		{
			e.printStackTrace();
		}

		return uri;
	}

	/**
	 * Builds the getter name by capitalising only the first letter, so "amount" matches
	 * "getAmount" exactly.
	 */
	private static boolean isGetterOf(Method declaredMethod, Field f)
	{
		return declaredMethod.getName().equals("get" +
														f.getName().substring(0,1).toUpperCase() +
														f.getName().substring(1));
	}

}
