/*
 * Defines one tax line of the prepaid refund document, with a code, a name and an amount, each
 * given a translated label.
 */
package un.accounts.refundprepaid;

import so.i18n.IntlObj;
import so.kernel.core.KDocument;
import so.kernel.core.KNumberedSubDocument;

public final class DS_Tax extends KNumberedSubDocument
  {
  
  private static final long serialVersionUID = 1L;

   /**
    * The root argument is not used; the line is built exactly as by the no-argument constructor.
    */
   public DS_Tax(KDocument root)
     {
      this();
     }

   public DS_Tax()
    {
    }
  
  // ---------------------------------------------------------------------------------------

   public void define_DataModel()
   {
   	  add("COD");
      add("NAM");
      add("AMT");

      
      // Labels are set only after the three fields exist, because define_DataInformation reaches
      // them by key.
      define_DataInformation();
   }

   public void define_DataInformation()
   {
      setHumanName(lng("Duties and Taxes"));

      de("COD").setHumanName(lng("Duties and Taxes, Code"));
      de("NAM").setHumanName(lng("Duties and Taxes, Name"));
      de("AMT").setHumanName(lng("Duties and Taxes, Amount"));
      
   }
   
   

   /********************************************************************************
    *                        DEFINITION DES REGLES METIER                          *
    ********************************************************************************/
   
   public void define_ClientBusinessRule()
   {
   	
   	
   }
   
  
   /**
    * A line is empty when its code is blank, even if it has a name or an amount.
    */
   public boolean isEmpty()
   {
   	return "".equals(de("COD").getString(""));
   }
   
   private static String lng(String property) 
	{
		return IntlObj.createMessage("un.asyacc", property);
	}

  
  }
