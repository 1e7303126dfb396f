/*
 * Keeps the first Spring application context handed to this bean in a static field and passes that
 * same context on to ContextFactory once.
 */
package edu.garvenex.util.factory;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
* A servlet container independent ApplicationContextProvider
*/
public class ApplicationContextProvider implements ApplicationContextAware {

   private static org.springframework.context.ApplicationContext context;  

   /* (non-Javadoc)
    * @see org.springframework.context.ApplicationContextAware#setApplicationContext(org.springframework.context.ApplicationContext)
    */       
   public void setApplicationContext(org.springframework.context.ApplicationContext ctx) throws org.springframework.beans.BeansException {
	   // Only the first context delivered is stored; any later call finds the field set and
	   // changes nothing.
	   if(context == null) {
		   ContextFactory.setApplicationContext(ctx);
		   context = ctx;
	   }
   }
}
