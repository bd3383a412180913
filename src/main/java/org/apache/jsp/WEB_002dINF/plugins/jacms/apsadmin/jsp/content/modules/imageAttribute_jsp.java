/*
 * Renders the editing controls for one image attribute of a content item, for one language of the
 * admin form. It first stores two OGNL variables: the attribute's resource for the current
 * language code and the attribute's default resource. It then writes a screen-reader note and
 * branches on whether the current language is the default one, choosing among a preview link, a
 * text field include, and choose or remove button includes. Each tag runs in its own private
 * method that takes a handler from a pool, sets parent and attributes, runs the start/body/end
 * cycle and returns the handler to the pool. A true return means the page must stop, and every
 * caller passes it up to _jspService.
 */
package org.apache.jsp.WEB_002dINF.plugins.jacms.apsadmin.jsp.content.modules;

import com.taldaza.aps.tags.ResourceURLTag;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.el.ExpressionFactory;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.AnnotationProcessor;
import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts2.views.jsp.ElseTag;
import org.apache.struts2.views.jsp.IfTag;
import org.apache.struts2.views.jsp.IncludeTag;
import org.apache.struts2.views.jsp.ParamTag;
import org.apache.struts2.views.jsp.PropertyTag;
import org.apache.struts2.views.jsp.SetTag;
import org.apache.struts2.views.jsp.TextTag;

/**
 * Servlet for the page. HttpJspBase calls _jspInit once before the first request, _jspService for
 * each request and _jspDestroy when the servlet is taken out of service, so the pool fields below
 * are valid only between the first and last of these calls.
 */
public final class imageAttribute_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * One factory shared by every instance; it hands out and takes back the per-request PageContext
   * and gives access to the JSP application context.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Tag library descriptors this page depends on, built once in the static block below and handed
   * out by getDependants.
   */
  private static List<String> _jspx_dependants;

  static {
    // Capacity 3 matches the three entries added right after, so the list never has to grow.
    _jspx_dependants = new ArrayList<String>(3);
    _jspx_dependants.add("/WEB-INF/aps/tld/aps-core.tld");
    _jspx_dependants.add("/WEB-INF/apsadmin/tld/apsadmin-core.tld");
    _jspx_dependants.add("/WEB-INF/apsadmin/tld/apsadmin-form.tld");
  }

  /**
   * Handler pools, one per tag name and attribute set. The nobody pools serve tags used without a
   * body. s:include has two pools because it appears both bodyless (the text attribute include)
   * and with s:param children, and a handler is only reused for the same attribute and body shape.
   */
  private TagHandlerPool _jspx_tagPool_s_set_value_name_nobody;
  private TagHandlerPool _jspx_tagPool_s_text_name_nobody;
  private TagHandlerPool _jspx_tagPool_s_if_test;
  private TagHandlerPool _jspx_tagPool_s_property_value_nobody;
  private TagHandlerPool _jspx_tagPool_s_include_value_nobody;
  private TagHandlerPool _jspx_tagPool_s_include_value;
  private TagHandlerPool _jspx_tagPool_s_param_name;
  private TagHandlerPool _jspx_tagPool_wp_resourceURL_nobody;
  private TagHandlerPool _jspx_tagPool_s_else;

  /**
   * Both values are looked up in _jspInit from the servlet context; the methods shown do not read
   * them again.
   */
  private ExpressionFactory _el_expressionfactory;
  private AnnotationProcessor _jsp_annotationprocessor;

  /**
   * Returns the shared static list itself, so every caller sees the same three descriptor paths.
   */
  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Creates every pool from this servlet's config. It must finish before any request, because each
   * tag method calls get on one of these fields and would fail on a null pool.
   */
  public void _jspInit() {
    _jspx_tagPool_s_set_value_name_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_if_test = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_include_value_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_include_value = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_param_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_wp_resourceURL_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_else = TagHandlerPool.getTagHandlerPool(getServletConfig());
    // The expression factory comes from the JSP application context bound to this servlet's
    // ServletContext.
    _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
    // Reads the annotation processor stored as a servlet context attribute under its class name;
    // if no such attribute exists the field stays null.
    _jsp_annotationprocessor = (AnnotationProcessor) getServletConfig().getServletContext().getAttribute(AnnotationProcessor.class.getName());
  }

  /**
   * Releases all nine pools, one for each pool created in _jspInit. After this no request may run,
   * since tag methods would draw handlers from released pools.
   */
  public void _jspDestroy() {
    _jspx_tagPool_s_set_value_name_nobody.release();
    _jspx_tagPool_s_text_name_nobody.release();
    _jspx_tagPool_s_if_test.release();
    _jspx_tagPool_s_property_value_nobody.release();
    _jspx_tagPool_s_include_value_nobody.release();
    _jspx_tagPool_s_include_value.release();
    _jspx_tagPool_s_param_name.release();
    _jspx_tagPool_wp_resourceURL_nobody.release();
    _jspx_tagPool_s_else.release();
  }

  /**
   * Handles one request. It sets up the page context and writer, stores the two resource
   * variables, writes the note, then runs the top-level if/else pair. Any tag reporting SKIP_PAGE
   * ends the method early, and the finally block still returns the page context.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    PageContext pageContext = null;
    JspWriter out = null;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      // The content type is set before the page context is created, so it is already fixed when
      // the writer is obtained.
      response.setContentType("text/html");
      // No error page URL (null), a session is required (true), an 8192-character buffer and
      // auto-flush on, which means output is held in the buffer until it fills or the request
      // ends.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      // These three calls discard their results; with needsSession true the session call is where
      // a session gets created for the request if one is missing.
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      // out and _jspx_out point to the same page writer here; the catch block uses _jspx_out
      // because tag methods may have pushed body buffers in the meantime.
      out = pageContext.getOut();
      _jspx_out = out;

      // Short-circuit order matters: defaultResource is only set if setting currentResource did
      // not stop the page, and both must be set before any later test or property reads
      // #currentResource or #defaultResource.
      if (_jspx_meth_s_set_0(_jspx_page_context) || _jspx_meth_s_set_1(_jspx_page_context))
        return;
      // The localized note goes inside a span with class noscreen, written as three pieces:
      // opening tag, message text, closing tag.
      out.write("<span class=\"noscreen\">");
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      out.write("</span>\n");
      out.write("\n");
      // s_else_1 must run right after s_if_0, with nothing else in between, because the else is
      // paired with the if that just finished. Decision table: default language with a current
      // resource shows the preview, text field and, unless the element is a non-composite
      // mono-list element, a remove button; default language without one shows only a choose
      // button; other languages show a message when there is no default resource, otherwise a
      // preview, buttons and the text field.
      if (_jspx_meth_s_if_0(_jspx_page_context) || _jspx_meth_s_else_1(_jspx_page_context))
        return;
    } catch (Throwable t) {
      // SkipPageException is the normal way to stop a page and is swallowed here. Any other
      // failure clears buffered output so half-written HTML is not sent, then hands the error to
      // the page context.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // A buffer size of 0 means unbuffered output, so there is nothing to clear; an IOException
        // while clearing, such as when the response is already committed, is ignored so the
        // original error still reaches handlePageException.
        if (out != null && out.getBufferSize() != 0)
          try { out.clearBuffer(); } catch (IOException e) {}
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after a SKIP_PAGE, so the page context is
      // always given back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Stores under currentResource the attribute's resources looked up by the current language code.
   * If the lookup yields null, later tests treat the language as having no image of its own.
   */
  private boolean _jspx_meth_s_set_0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  s:set
    SetTag _jspx_th_s_set_0 = (SetTag) _jspx_tagPool_s_set_value_name_nobody.get(SetTag.class);
    _jspx_th_s_set_0.setPageContext(_jspx_page_context);
    // Parent null marks a top-level tag, not nested inside another tag.
    _jspx_th_s_set_0.setParent(null);
    _jspx_th_s_set_0.setName("currentResource");
    _jspx_th_s_set_0.setValue("#attribute.resources[#lang.code]");
    // Both start and end must run. The return from doEndTag decides whether the whole page stops:
    // SKIP_PAGE gives true here and _jspService returns at once.
    _jspx_th_s_set_0.doStartTag();
    if (_jspx_th_s_set_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_set_value_name_nobody.reuse(_jspx_th_s_set_0);
      return true;
    }
    _jspx_tagPool_s_set_value_name_nobody.reuse(_jspx_th_s_set_0);
    return false;
  }

  /**
   * Stores the attribute's resource under defaultResource. It uses the same pool as s_set_0, so it
   * can get back the handler that method just returned.
   */
  private boolean _jspx_meth_s_set_1(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  s:set
    SetTag _jspx_th_s_set_1 = (SetTag) _jspx_tagPool_s_set_value_name_nobody.get(SetTag.class);
    _jspx_th_s_set_1.setPageContext(_jspx_page_context);
    _jspx_th_s_set_1.setParent(null);
    _jspx_th_s_set_1.setName("defaultResource");
    _jspx_th_s_set_1.setValue("#attribute.resource");
    _jspx_th_s_set_1.doStartTag();
    if (_jspx_th_s_set_1.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_set_value_name_nobody.reuse(_jspx_th_s_set_1);
      return true;
    }
    _jspx_tagPool_s_set_value_name_nobody.reuse(_jspx_th_s_set_1);
    return false;
  }

  /**
   * Prints the localized message for key note.imageContent to the page writer, between the span
   * tags written by _jspService.
   */
  private boolean _jspx_meth_s_text_0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_0 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    _jspx_th_s_text_0.setPageContext(_jspx_page_context);
    _jspx_th_s_text_0.setParent(null);
    _jspx_th_s_text_0.setName("note.imageContent");
    _jspx_th_s_text_0.doStartTag();
    if (_jspx_th_s_text_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_0);
      return true;
    }
    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_0);
    return false;
  }

  /**
   * Runs the s:if on #lang.default. Its body holds an s:if/s:else pair on whether the current
   * language has a resource. When the test is false the body is skipped, but doEndTag still runs
   * so the top-level s:else can act.
   */
  private boolean _jspx_meth_s_if_0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    IfTag _jspx_th_s_if_0 = (IfTag) _jspx_tagPool_s_if_test.get(IfTag.class);
    _jspx_th_s_if_0.setPageContext(_jspx_page_context);
    _jspx_th_s_if_0.setParent(null);
    // The test is an OGNL expression read from the value stack, not a Java expression; #lang must
    // be in the stack context when the page runs.
    _jspx_th_s_if_0.setTest("#lang.default");
    int _jspx_eval_s_if_0 = _jspx_th_s_if_0.doStartTag();
    // SKIP_BODY skips the body and EVAL_BODY_INCLUDE writes it straight to the current writer. Any
    // other value asks for a buffered body, set up in the inner block.
    if (_jspx_eval_s_if_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_if_0 != Tag.EVAL_BODY_INCLUDE) {
        // pushBody swaps the page context's writer for a BodyContent buffer; child methods call
        // getOut and so write into that buffer until popBody restores the enclosing writer.
        out = _jspx_page_context.pushBody();
        _jspx_th_s_if_0.setBodyContent((BodyContent) out);
        _jspx_th_s_if_0.doInitBody();
      }
      // The body runs once, then again each time doAfterBody returns EVAL_BODY_AGAIN; any other
      // value ends the loop.
      do {
        // s_if_1 must come before s_else_0, because the else is paired with the outcome of the if
        // just before it.
        if (_jspx_meth_s_if_1(_jspx_th_s_if_0, _jspx_page_context))
          return true;
        if (_jspx_meth_s_else_0(_jspx_th_s_if_0, _jspx_page_context))
          return true;
        int evalDoAfterBody = _jspx_th_s_if_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // The popBody is only needed when a body buffer was pushed, so the writer stack is balanced
      // again before the end tag runs.
      if (_jspx_eval_s_if_0 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_if_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_0);
      return true;
    }
    _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_0);
    return false;
  }

  /**
   * Shows the default-language preview when #currentResource is not null: a link whose href comes
   * from getImagePath('0') and an image whose src comes from getImagePath('1'), both taken from
   * #defaultResource. Then it includes the text attribute page and, under a further test, the
   * remove button.
   */
  private boolean _jspx_meth_s_if_1(JspTag _jspx_th_s_if_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    IfTag _jspx_th_s_if_1 = (IfTag) _jspx_tagPool_s_if_test.get(IfTag.class);
    _jspx_th_s_if_1.setPageContext(_jspx_page_context);
    _jspx_th_s_if_1.setParent((Tag) _jspx_th_s_if_0);
    _jspx_th_s_if_1.setTest("#currentResource != null");
    int _jspx_eval_s_if_1 = _jspx_th_s_if_1.doStartTag();
    if (_jspx_eval_s_if_1 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_if_1 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_if_1.setBodyContent((BodyContent) out);
        _jspx_th_s_if_1.doInitBody();
      }
      do {
        // The literal pieces and property outputs are interleaved, so the quotes in href, src and
        // alt only close correctly if this order is kept.
        out.write("<a href=\"");
        if (_jspx_meth_s_property_0(_jspx_th_s_if_1, _jspx_page_context))
          return true;
        out.write("\"><img src=\"");
        if (_jspx_meth_s_property_1(_jspx_th_s_if_1, _jspx_page_context))
          return true;
        out.write("\" \n");
        out.write("\t\t\talt=\"");
        if (_jspx_meth_s_property_2(_jspx_th_s_if_1, _jspx_page_context))
          return true;
        out.write("\" /></a>\n");
        out.write("\t\t\n");
        out.write("\t\t");
        // The text field include comes before s_if_2, so the remove button, when shown, follows
        // the text field in the output.
        if (_jspx_meth_s_include_0(_jspx_th_s_if_1, _jspx_page_context))
          return true;
        if (_jspx_meth_s_if_2(_jspx_th_s_if_1, _jspx_page_context))
          return true;
        int evalDoAfterBody = _jspx_th_s_if_1.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_if_1 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_if_1.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_1);
      return true;
    }
    _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_1);
    return false;
  }

  /**
   * Writes getImagePath called with the string '0' on #defaultResource; this value becomes the
   * link target written by s_if_1.
   */
  private boolean _jspx_meth_s_property_0(JspTag _jspx_th_s_if_1, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_0 = (PropertyTag) _jspx_tagPool_s_property_value_nobody.get(PropertyTag.class);
    _jspx_th_s_property_0.setPageContext(_jspx_page_context);
    _jspx_th_s_property_0.setParent((Tag) _jspx_th_s_if_1);
    _jspx_th_s_property_0.setValue("#defaultResource.getImagePath('0')");
    _jspx_th_s_property_0.doStartTag();
    if (_jspx_th_s_property_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_0);
      return true;
    }
    _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_0);
    return false;
  }

  /**
   * Same as s_property_0 but with argument '1'; this value becomes the img src.
   */
  private boolean _jspx_meth_s_property_1(JspTag _jspx_th_s_if_1, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_1 = (PropertyTag) _jspx_tagPool_s_property_value_nobody.get(PropertyTag.class);
    _jspx_th_s_property_1.setPageContext(_jspx_page_context);
    _jspx_th_s_property_1.setParent((Tag) _jspx_th_s_if_1);
    _jspx_th_s_property_1.setValue("#defaultResource.getImagePath('1')");
    _jspx_th_s_property_1.doStartTag();
    if (_jspx_th_s_property_1.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_1);
      return true;
    }
    _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_1);
    return false;
  }

  /**
   * Writes the descr property of #defaultResource as the image's alt text.
   */
  private boolean _jspx_meth_s_property_2(JspTag _jspx_th_s_if_1, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_2 = (PropertyTag) _jspx_tagPool_s_property_value_nobody.get(PropertyTag.class);
    _jspx_th_s_property_2.setPageContext(_jspx_page_context);
    _jspx_th_s_property_2.setParent((Tag) _jspx_th_s_if_1);
    _jspx_th_s_property_2.setValue("#defaultResource.descr");
    _jspx_th_s_property_2.doStartTag();
    if (_jspx_th_s_property_2.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_2);
      return true;
    }
    _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_2);
    return false;
  }

  /**
   * Includes the shared text attribute editor with no parameters. It uses the bodyless include
   * pool, unlike the button includes, which have s:param children.
   */
  private boolean _jspx_meth_s_include_0(JspTag _jspx_th_s_if_1, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  s:include
    IncludeTag _jspx_th_s_include_0 = (IncludeTag) _jspx_tagPool_s_include_value_nobody.get(IncludeTag.class);
    _jspx_th_s_include_0.setPageContext(_jspx_page_context);
    _jspx_th_s_include_0.setParent((Tag) _jspx_th_s_if_1);
    _jspx_th_s_include_0.setValue("/WEB-INF/apsadmin/jsp/entity/modules/textAttribute.jsp");
    _jspx_th_s_include_0.doStartTag();
    if (_jspx_th_s_include_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_include_value_nobody.reuse(_jspx_th_s_include_0);
      return true;
    }
    _jspx_tagPool_s_include_value_nobody.reuse(_jspx_th_s_include_0);
    return false;
  }

  /**
   * Shows the remove button unless the element is a mono-list element that is not composite. For
   * example, monoListElement true and compositeElement false gives !(true) || (true && false),
   * that is false || false, so no button; monoListElement false gives true at the first operand.
   */
  private boolean _jspx_meth_s_if_2(JspTag _jspx_th_s_if_1, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    IfTag _jspx_th_s_if_2 = (IfTag) _jspx_tagPool_s_if_test.get(IfTag.class);
    _jspx_th_s_if_2.setPageContext(_jspx_page_context);
    _jspx_th_s_if_2.setParent((Tag) _jspx_th_s_if_1);
    _jspx_th_s_if_2.setTest("!(#attributeTracer.monoListElement) || ((#attributeTracer.monoListElement) && (#attributeTracer.compositeElement))");
    int _jspx_eval_s_if_2 = _jspx_th_s_if_2.doStartTag();
    if (_jspx_eval_s_if_2 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_if_2 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_if_2.setBodyContent((BodyContent) out);
        _jspx_th_s_if_2.doInitBody();
      }
      do {
        // The only body content is the remove button include, so when the test is false this
        // method writes nothing.
        if (_jspx_meth_s_include_1(_jspx_th_s_if_2, _jspx_page_context))
          return true;
        int evalDoAfterBody = _jspx_th_s_if_2.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_if_2 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_if_2.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_2);
      return true;
    }
    _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_2);
    return false;
  }

  /**
   * Includes the remove-resource submit page with two s:param children. The params run in the
   * include's body, before its doEndTag, so they are attached to the include before the page is
   * pulled in.
   */
  private boolean _jspx_meth_s_include_1(JspTag _jspx_th_s_if_2, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  s:include
    IncludeTag _jspx_th_s_include_1 = (IncludeTag) _jspx_tagPool_s_include_value.get(IncludeTag.class);
    _jspx_th_s_include_1.setPageContext(_jspx_page_context);
    _jspx_th_s_include_1.setParent((Tag) _jspx_th_s_if_2);
    _jspx_th_s_include_1.setValue("/WEB-INF/plugins/jacms/apsadmin/jsp/content/modules/include/removeResourceSubmit.jsp");
    int _jspx_eval_s_include_1 = _jspx_th_s_include_1.doStartTag();
    if (_jspx_eval_s_include_1 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_include_1 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_include_1.setBodyContent((BodyContent) out);
        _jspx_th_s_include_1.doInitBody();
      }
      do {
        // Both params must finish before the loop reaches doAfterBody; a true return from either
        // stops the whole page at once.
        if (_jspx_meth_s_param_0(_jspx_th_s_include_1, _jspx_page_context))
          return true;
        if (_jspx_meth_s_param_1(_jspx_th_s_include_1, _jspx_page_context))
          return true;
        int evalDoAfterBody = _jspx_th_s_include_1.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_include_1 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_include_1.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_include_value.reuse(_jspx_th_s_include_1);
      return true;
    }
    _jspx_tagPool_s_include_value.reuse(_jspx_th_s_include_1);
    return false;
  }

  /**
   * Passes resourceTypeCode to the include. With no value attribute, the param's value is its body
   * text, the literal Image written into the pushed body buffer.
   */
  private boolean _jspx_meth_s_param_0(JspTag _jspx_th_s_include_1, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  s:param
    ParamTag _jspx_th_s_param_0 = (ParamTag) _jspx_tagPool_s_param_name.get(ParamTag.class);
    _jspx_th_s_param_0.setPageContext(_jspx_page_context);
    _jspx_th_s_param_0.setParent((Tag) _jspx_th_s_include_1);
    _jspx_th_s_param_0.setName("resourceTypeCode");
    int _jspx_eval_s_param_0 = _jspx_th_s_param_0.doStartTag();
    if (_jspx_eval_s_param_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_param_0 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_param_0.setBodyContent((BodyContent) out);
        _jspx_th_s_param_0.doInitBody();
      }
      do {
        // This literal is the whole parameter value; changing it changes the resource type the
        // included page receives.
        out.write("Image");
        int evalDoAfterBody = _jspx_th_s_param_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_param_0 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_param_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_param_name.reuse(_jspx_th_s_param_0);
      return true;
    }
    _jspx_tagPool_s_param_name.reuse(_jspx_th_s_param_0);
    return false;
  }

  /**
   * Passes iconImagePath. The body is the output of wp:resourceURL followed straight away by a
   * fixed relative path, so if the resource URL tag writes a prefix P, the value is P followed by
   * administration/img/icons/delete.png.
   */
  private boolean _jspx_meth_s_param_1(JspTag _jspx_th_s_include_1, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  s:param
    ParamTag _jspx_th_s_param_1 = (ParamTag) _jspx_tagPool_s_param_name.get(ParamTag.class);
    _jspx_th_s_param_1.setPageContext(_jspx_page_context);
    _jspx_th_s_param_1.setParent((Tag) _jspx_th_s_include_1);
    _jspx_th_s_param_1.setName("iconImagePath");
    int _jspx_eval_s_param_1 = _jspx_th_s_param_1.doStartTag();
    if (_jspx_eval_s_param_1 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_param_1 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_param_1.setBodyContent((BodyContent) out);
        _jspx_th_s_param_1.doInitBody();
      }
      do {
        // The resource URL must be written before the literal path; swapping them would put the
        // prefix after the file path.
        if (_jspx_meth_wp_resourceURL_0(_jspx_th_s_param_1, _jspx_page_context))
          return true;
        out.write("administration/img/icons/delete.png");
        int evalDoAfterBody = _jspx_th_s_param_1.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_param_1 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_param_1.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_param_name.reuse(_jspx_th_s_param_1);
      return true;
    }
    _jspx_tagPool_s_param_name.reuse(_jspx_th_s_param_1);
    return false;
  }

  /**
   * A bodyless wp:resourceURL with no attributes. The writer it gets is the param's pushed body,
   * so its output becomes part of the parameter value, not of the page.
   */
  private boolean _jspx_meth_wp_resourceURL_0(JspTag _jspx_th_s_param_1, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  wp:resourceURL
    ResourceURLTag _jspx_th_wp_resourceURL_0 = (ResourceURLTag) _jspx_tagPool_wp_resourceURL_nobody.get(ResourceURLTag.class);
    _jspx_th_wp_resourceURL_0.setPageContext(_jspx_page_context);
    _jspx_th_wp_resourceURL_0.setParent((Tag) _jspx_th_s_param_1);
    _jspx_th_wp_resourceURL_0.doStartTag();
    if (_jspx_th_wp_resourceURL_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_wp_resourceURL_nobody.reuse(_jspx_th_wp_resourceURL_0);
      return true;
    }
    _jspx_tagPool_wp_resourceURL_nobody.reuse(_jspx_th_wp_resourceURL_0);
    return false;
  }

  /**
   * The else of s_if_1, inside the default-language branch. When #currentResource is null it shows
   * only the choose button: no preview, text field or remove button.
   */
  private boolean _jspx_meth_s_else_0(JspTag _jspx_th_s_if_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  s:else
    ElseTag _jspx_th_s_else_0 = (ElseTag) _jspx_tagPool_s_else.get(ElseTag.class);
    _jspx_th_s_else_0.setPageContext(_jspx_page_context);
    // Its parent is the default-language if, the same parent as s_if_1, which keeps the two at one
    // nesting level as a pair.
    _jspx_th_s_else_0.setParent((Tag) _jspx_th_s_if_0);
    int _jspx_eval_s_else_0 = _jspx_th_s_else_0.doStartTag();
    if (_jspx_eval_s_else_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_else_0 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_else_0.setBodyContent((BodyContent) out);
        _jspx_th_s_else_0.doInitBody();
      }
      do {
        if (_jspx_meth_s_include_2(_jspx_th_s_else_0, _jspx_page_context))
          return true;
        int evalDoAfterBody = _jspx_th_s_else_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_else_0 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_else_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_else.reuse(_jspx_th_s_else_0);
      return true;
    }
    _jspx_tagPool_s_else.reuse(_jspx_th_s_else_0);
    return false;
  }

  /**
   * Includes the choose-resource submit page with the resource type and an image icon. The same
   * include and params appear in two other branches, so a change in one place may need the same
   * change there.
   */
  private boolean _jspx_meth_s_include_2(JspTag _jspx_th_s_else_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  s:include
    IncludeTag _jspx_th_s_include_2 = (IncludeTag) _jspx_tagPool_s_include_value.get(IncludeTag.class);
    _jspx_th_s_include_2.setPageContext(_jspx_page_context);
    _jspx_th_s_include_2.setParent((Tag) _jspx_th_s_else_0);
    _jspx_th_s_include_2.setValue("/WEB-INF/plugins/jacms/apsadmin/jsp/content/modules/include/chooseResourceSubmit.jsp");
    int _jspx_eval_s_include_2 = _jspx_th_s_include_2.doStartTag();
    if (_jspx_eval_s_include_2 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_include_2 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_include_2.setBodyContent((BodyContent) out);
        _jspx_th_s_include_2.doInitBody();
      }
      do {
        if (_jspx_meth_s_param_2(_jspx_th_s_include_2, _jspx_page_context))
          return true;
        if (_jspx_meth_s_param_3(_jspx_th_s_include_2, _jspx_page_context))
          return true;
        int evalDoAfterBody = _jspx_th_s_include_2.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_include_2 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_include_2.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_include_value.reuse(_jspx_th_s_include_2);
      return true;
    }
    _jspx_tagPool_s_include_value.reuse(_jspx_th_s_include_2);
    return false;
  }

  /**
   * Resource type parameter for the choose button, with the literal body Image as its value.
   */
  private boolean _jspx_meth_s_param_2(JspTag _jspx_th_s_include_2, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  s:param
    ParamTag _jspx_th_s_param_2 = (ParamTag) _jspx_tagPool_s_param_name.get(ParamTag.class);
    _jspx_th_s_param_2.setPageContext(_jspx_page_context);
    _jspx_th_s_param_2.setParent((Tag) _jspx_th_s_include_2);
    _jspx_th_s_param_2.setName("resourceTypeCode");
    int _jspx_eval_s_param_2 = _jspx_th_s_param_2.doStartTag();
    if (_jspx_eval_s_param_2 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_param_2 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_param_2.setBodyContent((BodyContent) out);
        _jspx_th_s_param_2.doInitBody();
      }
      do {
        out.write("Image");
        int evalDoAfterBody = _jspx_th_s_param_2.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_param_2 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_param_2.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_param_name.reuse(_jspx_th_s_param_2);
      return true;
    }
    _jspx_tagPool_s_param_name.reuse(_jspx_th_s_param_2);
    return false;
  }

  /**
   * Icon path parameter for the choose button: resource URL prefix followed by
   * administration/img/icons/image.png, built in the param's body buffer.
   */
  private boolean _jspx_meth_s_param_3(JspTag _jspx_th_s_include_2, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  s:param
    ParamTag _jspx_th_s_param_3 = (ParamTag) _jspx_tagPool_s_param_name.get(ParamTag.class);
    _jspx_th_s_param_3.setPageContext(_jspx_page_context);
    _jspx_th_s_param_3.setParent((Tag) _jspx_th_s_include_2);
    _jspx_th_s_param_3.setName("iconImagePath");
    int _jspx_eval_s_param_3 = _jspx_th_s_param_3.doStartTag();
    if (_jspx_eval_s_param_3 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_param_3 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_param_3.setBodyContent((BodyContent) out);
        _jspx_th_s_param_3.doInitBody();
      }
      do {
        if (_jspx_meth_wp_resourceURL_1(_jspx_th_s_param_3, _jspx_page_context))
          return true;
        out.write("administration/img/icons/image.png");
        int evalDoAfterBody = _jspx_th_s_param_3.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_param_3 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_param_3.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_param_name.reuse(_jspx_th_s_param_3);
      return true;
    }
    _jspx_tagPool_s_param_name.reuse(_jspx_th_s_param_3);
    return false;
  }

  /**
   * Writes the resource URL prefix into the body of s_param_3; its position before the literal
   * path is what joins them into one URL.
   */
  private boolean _jspx_meth_wp_resourceURL_1(JspTag _jspx_th_s_param_3, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  wp:resourceURL
    ResourceURLTag _jspx_th_wp_resourceURL_1 = (ResourceURLTag) _jspx_tagPool_wp_resourceURL_nobody.get(ResourceURLTag.class);
    _jspx_th_wp_resourceURL_1.setPageContext(_jspx_page_context);
    _jspx_th_wp_resourceURL_1.setParent((Tag) _jspx_th_s_param_3);
    _jspx_th_wp_resourceURL_1.doStartTag();
    if (_jspx_th_wp_resourceURL_1.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_wp_resourceURL_nobody.reuse(_jspx_th_wp_resourceURL_1);
      return true;
    }
    _jspx_tagPool_wp_resourceURL_nobody.reuse(_jspx_th_wp_resourceURL_1);
    return false;
  }

  /**
   * Top-level else paired with s_if_0, so it runs for any language that is not the default. Its
   * body chooses between a message when #defaultResource is null and the preview and buttons
   * otherwise.
   */
  private boolean _jspx_meth_s_else_1(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  s:else
    ElseTag _jspx_th_s_else_1 = (ElseTag) _jspx_tagPool_s_else.get(ElseTag.class);
    _jspx_th_s_else_1.setPageContext(_jspx_page_context);
    // Parent null: this else sits at page level beside s_if_0, not inside it.
    _jspx_th_s_else_1.setParent(null);
    int _jspx_eval_s_else_1 = _jspx_th_s_else_1.doStartTag();
    if (_jspx_eval_s_else_1 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_else_1 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_else_1.setBodyContent((BodyContent) out);
        _jspx_th_s_else_1.doInitBody();
      }
      do {
        // s_if_3 and s_else_2 form a pair, so their order must stay as is.
        if (_jspx_meth_s_if_3(_jspx_th_s_else_1, _jspx_page_context))
          return true;
        if (_jspx_meth_s_else_2(_jspx_th_s_else_1, _jspx_page_context))
          return true;
        int evalDoAfterBody = _jspx_th_s_else_1.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_else_1 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_else_1.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_else.reuse(_jspx_th_s_else_1);
      return true;
    }
    _jspx_tagPool_s_else.reuse(_jspx_th_s_else_1);
    return false;
  }

  /**
   * When #defaultResource is null, shows only a localized message followed by a full stop; no
   * preview, buttons or text field are written for this language.
   */
  private boolean _jspx_meth_s_if_3(JspTag _jspx_th_s_else_1, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    IfTag _jspx_th_s_if_3 = (IfTag) _jspx_tagPool_s_if_test.get(IfTag.class);
    _jspx_th_s_if_3.setPageContext(_jspx_page_context);
    _jspx_th_s_if_3.setParent((Tag) _jspx_th_s_else_1);
    _jspx_th_s_if_3.setTest("#defaultResource == null");
    int _jspx_eval_s_if_3 = _jspx_th_s_if_3.doStartTag();
    if (_jspx_eval_s_if_3 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_if_3 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_if_3.setBodyContent((BodyContent) out);
        _jspx_th_s_if_3.doInitBody();
      }
      do {
        if (_jspx_meth_s_text_1(_jspx_th_s_if_3, _jspx_page_context))
          return true;
        // The full stop and the newline and tab are written as single characters after the
        // message, so the sentence ends with a period whatever the message text is.
        out.write('.');
        out.write('\n');
        out.write('\t');
        int evalDoAfterBody = _jspx_th_s_if_3.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_if_3 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_if_3.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_3);
      return true;
    }
    _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_3);
    return false;
  }

  /**
   * Prints the message for key note.editContent.doThisInTheDefaultLanguage into the writer of
   * s_if_3, which may be a pushed body buffer.
   */
  private boolean _jspx_meth_s_text_1(JspTag _jspx_th_s_if_3, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_1 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    _jspx_th_s_text_1.setPageContext(_jspx_page_context);
    _jspx_th_s_text_1.setParent((Tag) _jspx_th_s_if_3);
    _jspx_th_s_text_1.setName("note.editContent.doThisInTheDefaultLanguage");
    _jspx_th_s_text_1.doStartTag();
    if (_jspx_th_s_text_1.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_1);
      return true;
    }
    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_1);
    return false;
  }

  /**
   * Runs when a default resource exists in a non-default language. It picks between the default
   * preview (s_if_4) and the language's own preview (s_else_3), then always includes the text
   * attribute editor.
   */
  private boolean _jspx_meth_s_else_2(JspTag _jspx_th_s_else_1, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  s:else
    ElseTag _jspx_th_s_else_2 = (ElseTag) _jspx_tagPool_s_else.get(ElseTag.class);
    _jspx_th_s_else_2.setPageContext(_jspx_page_context);
    _jspx_th_s_else_2.setParent((Tag) _jspx_th_s_else_1);
    int _jspx_eval_s_else_2 = _jspx_th_s_else_2.doStartTag();
    if (_jspx_eval_s_else_2 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_else_2 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_else_2.setBodyContent((BodyContent) out);
        _jspx_th_s_else_2.doInitBody();
      }
      do {
        if (_jspx_meth_s_if_4(_jspx_th_s_else_2, _jspx_page_context))
          return true;
        if (_jspx_meth_s_else_3(_jspx_th_s_else_2, _jspx_page_context))
          return true;
        // This include sits after the if/else pair, not inside either part, so the text field is
        // written in both cases.
        if (_jspx_meth_s_include_6(_jspx_th_s_else_2, _jspx_page_context))
          return true;
        int evalDoAfterBody = _jspx_th_s_else_2.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_else_2 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_else_2.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_else.reuse(_jspx_th_s_else_2);
      return true;
    }
    _jspx_tagPool_s_else.reuse(_jspx_th_s_else_2);
    return false;
  }

  /**
   * When the current language has no resource of its own, it previews the default resource and
   * offers only the choose button, with no remove button.
   */
  private boolean _jspx_meth_s_if_4(JspTag _jspx_th_s_else_2, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    IfTag _jspx_th_s_if_4 = (IfTag) _jspx_tagPool_s_if_test.get(IfTag.class);
    _jspx_th_s_if_4.setPageContext(_jspx_page_context);
    _jspx_th_s_if_4.setParent((Tag) _jspx_th_s_else_2);
    _jspx_th_s_if_4.setTest("#currentResource == null");
    int _jspx_eval_s_if_4 = _jspx_th_s_if_4.doStartTag();
    if (_jspx_eval_s_if_4 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_if_4 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_if_4.setBodyContent((BodyContent) out);
        _jspx_th_s_if_4.doInitBody();
      }
      do {
        out.write("<a href=\"");
        if (_jspx_meth_s_property_3(_jspx_th_s_if_4, _jspx_page_context))
          return true;
        out.write("\"><img src=\"");
        if (_jspx_meth_s_property_4(_jspx_th_s_if_4, _jspx_page_context))
          return true;
        out.write("\" \n");
        // Indentation literals differ from the default-language branch; they only affect the
        // whitespace of the HTML.
        out.write("\t\t\t\talt=\"");
        if (_jspx_meth_s_property_5(_jspx_th_s_if_4, _jspx_page_context))
          return true;
        out.write("\" /></a>\n");
        out.write("\t\t\t\n");
        out.write("\t\t\t");
        // Only the choose include follows the preview here; a remove include appears only in
        // s_else_3, where the language has its own resource.
        if (_jspx_meth_s_include_3(_jspx_th_s_if_4, _jspx_page_context))
          return true;
        int evalDoAfterBody = _jspx_th_s_if_4.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_if_4 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_if_4.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_4);
      return true;
    }
    _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_4);
    return false;
  }

  /**
   * Link target for the default preview in a non-default language: getImagePath('0') on
   * #defaultResource, as in s_property_0.
   */
  private boolean _jspx_meth_s_property_3(JspTag _jspx_th_s_if_4, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_3 = (PropertyTag) _jspx_tagPool_s_property_value_nobody.get(PropertyTag.class);
    _jspx_th_s_property_3.setPageContext(_jspx_page_context);
    _jspx_th_s_property_3.setParent((Tag) _jspx_th_s_if_4);
    _jspx_th_s_property_3.setValue("#defaultResource.getImagePath('0')");
    _jspx_th_s_property_3.doStartTag();
    if (_jspx_th_s_property_3.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_3);
      return true;
    }
    _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_3);
    return false;
  }

  /**
   * Image source for the same preview: getImagePath('1') on #defaultResource.
   */
  private boolean _jspx_meth_s_property_4(JspTag _jspx_th_s_if_4, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_4 = (PropertyTag) _jspx_tagPool_s_property_value_nobody.get(PropertyTag.class);
    _jspx_th_s_property_4.setPageContext(_jspx_page_context);
    _jspx_th_s_property_4.setParent((Tag) _jspx_th_s_if_4);
    _jspx_th_s_property_4.setValue("#defaultResource.getImagePath('1')");
    _jspx_th_s_property_4.doStartTag();
    if (_jspx_th_s_property_4.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_4);
      return true;
    }
    _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_4);
    return false;
  }

  /**
   * Alt text from the descr property of #defaultResource.
   */
  private boolean _jspx_meth_s_property_5(JspTag _jspx_th_s_if_4, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_5 = (PropertyTag) _jspx_tagPool_s_property_value_nobody.get(PropertyTag.class);
    _jspx_th_s_property_5.setPageContext(_jspx_page_context);
    _jspx_th_s_property_5.setParent((Tag) _jspx_th_s_if_4);
    _jspx_th_s_property_5.setValue("#defaultResource.descr");
    _jspx_th_s_property_5.doStartTag();
    if (_jspx_th_s_property_5.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_5);
      return true;
    }
    _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_5);
    return false;
  }

  /**
   * Choose button for a language with no resource yet; same page and parameter values as
   * s_include_2.
   */
  private boolean _jspx_meth_s_include_3(JspTag _jspx_th_s_if_4, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  s:include
    IncludeTag _jspx_th_s_include_3 = (IncludeTag) _jspx_tagPool_s_include_value.get(IncludeTag.class);
    _jspx_th_s_include_3.setPageContext(_jspx_page_context);
    _jspx_th_s_include_3.setParent((Tag) _jspx_th_s_if_4);
    _jspx_th_s_include_3.setValue("/WEB-INF/plugins/jacms/apsadmin/jsp/content/modules/include/chooseResourceSubmit.jsp");
    int _jspx_eval_s_include_3 = _jspx_th_s_include_3.doStartTag();
    if (_jspx_eval_s_include_3 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_include_3 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_include_3.setBodyContent((BodyContent) out);
        _jspx_th_s_include_3.doInitBody();
      }
      do {
        if (_jspx_meth_s_param_4(_jspx_th_s_include_3, _jspx_page_context))
          return true;
        if (_jspx_meth_s_param_5(_jspx_th_s_include_3, _jspx_page_context))
          return true;
        int evalDoAfterBody = _jspx_th_s_include_3.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_include_3 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_include_3.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_include_value.reuse(_jspx_th_s_include_3);
      return true;
    }
    _jspx_tagPool_s_include_value.reuse(_jspx_th_s_include_3);
    return false;
  }

  /**
   * Resource type parameter, with the body literal Image as its value.
   */
  private boolean _jspx_meth_s_param_4(JspTag _jspx_th_s_include_3, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  s:param
    ParamTag _jspx_th_s_param_4 = (ParamTag) _jspx_tagPool_s_param_name.get(ParamTag.class);
    _jspx_th_s_param_4.setPageContext(_jspx_page_context);
    _jspx_th_s_param_4.setParent((Tag) _jspx_th_s_include_3);
    _jspx_th_s_param_4.setName("resourceTypeCode");
    int _jspx_eval_s_param_4 = _jspx_th_s_param_4.doStartTag();
    if (_jspx_eval_s_param_4 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_param_4 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_param_4.setBodyContent((BodyContent) out);
        _jspx_th_s_param_4.doInitBody();
      }
      do {
        out.write("Image");
        int evalDoAfterBody = _jspx_th_s_param_4.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_param_4 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_param_4.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_param_name.reuse(_jspx_th_s_param_4);
      return true;
    }
    _jspx_tagPool_s_param_name.reuse(_jspx_th_s_param_4);
    return false;
  }

  /**
   * Icon path parameter: resource URL prefix followed by administration/img/icons/image.png.
   */
  private boolean _jspx_meth_s_param_5(JspTag _jspx_th_s_include_3, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  s:param
    ParamTag _jspx_th_s_param_5 = (ParamTag) _jspx_tagPool_s_param_name.get(ParamTag.class);
    _jspx_th_s_param_5.setPageContext(_jspx_page_context);
    _jspx_th_s_param_5.setParent((Tag) _jspx_th_s_include_3);
    _jspx_th_s_param_5.setName("iconImagePath");
    int _jspx_eval_s_param_5 = _jspx_th_s_param_5.doStartTag();
    if (_jspx_eval_s_param_5 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_param_5 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_param_5.setBodyContent((BodyContent) out);
        _jspx_th_s_param_5.doInitBody();
      }
      do {
        if (_jspx_meth_wp_resourceURL_2(_jspx_th_s_param_5, _jspx_page_context))
          return true;
        out.write("administration/img/icons/image.png");
        int evalDoAfterBody = _jspx_th_s_param_5.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_param_5 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_param_5.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_param_name.reuse(_jspx_th_s_param_5);
      return true;
    }
    _jspx_tagPool_s_param_name.reuse(_jspx_th_s_param_5);
    return false;
  }

  /**
   * Writes the resource URL prefix into the body buffer of s_param_5, ahead of the literal path.
   */
  private boolean _jspx_meth_wp_resourceURL_2(JspTag _jspx_th_s_param_5, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  wp:resourceURL
    ResourceURLTag _jspx_th_wp_resourceURL_2 = (ResourceURLTag) _jspx_tagPool_wp_resourceURL_nobody.get(ResourceURLTag.class);
    _jspx_th_wp_resourceURL_2.setPageContext(_jspx_page_context);
    _jspx_th_wp_resourceURL_2.setParent((Tag) _jspx_th_s_param_5);
    _jspx_th_wp_resourceURL_2.doStartTag();
    if (_jspx_th_wp_resourceURL_2.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_wp_resourceURL_nobody.reuse(_jspx_th_wp_resourceURL_2);
      return true;
    }
    _jspx_tagPool_wp_resourceURL_nobody.reuse(_jspx_th_wp_resourceURL_2);
    return false;
  }

  /**
   * Else of s_if_4: the current language has its own resource. It previews that resource, then
   * writes the choose and remove buttons. No mono-list test applies here, so the remove button
   * always follows the choose button in this branch.
   */
  private boolean _jspx_meth_s_else_3(JspTag _jspx_th_s_else_2, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  s:else
    ElseTag _jspx_th_s_else_3 = (ElseTag) _jspx_tagPool_s_else.get(ElseTag.class);
    _jspx_th_s_else_3.setPageContext(_jspx_page_context);
    _jspx_th_s_else_3.setParent((Tag) _jspx_th_s_else_2);
    int _jspx_eval_s_else_3 = _jspx_th_s_else_3.doStartTag();
    if (_jspx_eval_s_else_3 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_else_3 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_else_3.setBodyContent((BodyContent) out);
        _jspx_th_s_else_3.doInitBody();
      }
      do {
        // Same markup as the other previews, but every value comes from #currentResource, not
        // #defaultResource.
        out.write("<a href=\"");
        if (_jspx_meth_s_property_6(_jspx_th_s_else_3, _jspx_page_context))
          return true;
        out.write("\"><img src=\"");
        if (_jspx_meth_s_property_7(_jspx_th_s_else_3, _jspx_page_context))
          return true;
        out.write("\" \n");
        out.write("\t\t\t\talt=\"");
        if (_jspx_meth_s_property_8(_jspx_th_s_else_3, _jspx_page_context))
          return true;
        out.write("\" /></a>\n");
        out.write("\t\t\t\n");
        out.write("\t\t\t");
        // Choose comes before remove; both includes are siblings in this else's body, so their
        // order here is their order in the page.
        if (_jspx_meth_s_include_4(_jspx_th_s_else_3, _jspx_page_context))
          return true;
        if (_jspx_meth_s_include_5(_jspx_th_s_else_3, _jspx_page_context))
          return true;
        int evalDoAfterBody = _jspx_th_s_else_3.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_else_3 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_else_3.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_else.reuse(_jspx_th_s_else_3);
      return true;
    }
    _jspx_tagPool_s_else.reuse(_jspx_th_s_else_3);
    return false;
  }

  /**
   * Link target from getImagePath('0') on #currentResource.
   */
  private boolean _jspx_meth_s_property_6(JspTag _jspx_th_s_else_3, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_6 = (PropertyTag) _jspx_tagPool_s_property_value_nobody.get(PropertyTag.class);
    _jspx_th_s_property_6.setPageContext(_jspx_page_context);
    _jspx_th_s_property_6.setParent((Tag) _jspx_th_s_else_3);
    _jspx_th_s_property_6.setValue("#currentResource.getImagePath('0')");
    _jspx_th_s_property_6.doStartTag();
    if (_jspx_th_s_property_6.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_6);
      return true;
    }
    _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_6);
    return false;
  }

  /**
   * Image source from getImagePath('1') on #currentResource.
   */
  private boolean _jspx_meth_s_property_7(JspTag _jspx_th_s_else_3, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_7 = (PropertyTag) _jspx_tagPool_s_property_value_nobody.get(PropertyTag.class);
    _jspx_th_s_property_7.setPageContext(_jspx_page_context);
    _jspx_th_s_property_7.setParent((Tag) _jspx_th_s_else_3);
    _jspx_th_s_property_7.setValue("#currentResource.getImagePath('1')");
    _jspx_th_s_property_7.doStartTag();
    if (_jspx_th_s_property_7.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_7);
      return true;
    }
    _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_7);
    return false;
  }

  /**
   * Alt text from the descr property of #currentResource.
   */
  private boolean _jspx_meth_s_property_8(JspTag _jspx_th_s_else_3, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_8 = (PropertyTag) _jspx_tagPool_s_property_value_nobody.get(PropertyTag.class);
    _jspx_th_s_property_8.setPageContext(_jspx_page_context);
    _jspx_th_s_property_8.setParent((Tag) _jspx_th_s_else_3);
    _jspx_th_s_property_8.setValue("#currentResource.descr");
    _jspx_th_s_property_8.doStartTag();
    if (_jspx_th_s_property_8.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_8);
      return true;
    }
    _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_8);
    return false;
  }

  /**
   * Choose button with the same page and parameters as the other choose includes.
   */
  private boolean _jspx_meth_s_include_4(JspTag _jspx_th_s_else_3, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  s:include
    IncludeTag _jspx_th_s_include_4 = (IncludeTag) _jspx_tagPool_s_include_value.get(IncludeTag.class);
    _jspx_th_s_include_4.setPageContext(_jspx_page_context);
    _jspx_th_s_include_4.setParent((Tag) _jspx_th_s_else_3);
    _jspx_th_s_include_4.setValue("/WEB-INF/plugins/jacms/apsadmin/jsp/content/modules/include/chooseResourceSubmit.jsp");
    int _jspx_eval_s_include_4 = _jspx_th_s_include_4.doStartTag();
    if (_jspx_eval_s_include_4 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_include_4 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_include_4.setBodyContent((BodyContent) out);
        _jspx_th_s_include_4.doInitBody();
      }
      do {
        if (_jspx_meth_s_param_6(_jspx_th_s_include_4, _jspx_page_context))
          return true;
        if (_jspx_meth_s_param_7(_jspx_th_s_include_4, _jspx_page_context))
          return true;
        int evalDoAfterBody = _jspx_th_s_include_4.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_include_4 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_include_4.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_include_value.reuse(_jspx_th_s_include_4);
      return true;
    }
    _jspx_tagPool_s_include_value.reuse(_jspx_th_s_include_4);
    return false;
  }

  /**
   * Resource type parameter, with the body literal Image as its value.
   */
  private boolean _jspx_meth_s_param_6(JspTag _jspx_th_s_include_4, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  s:param
    ParamTag _jspx_th_s_param_6 = (ParamTag) _jspx_tagPool_s_param_name.get(ParamTag.class);
    _jspx_th_s_param_6.setPageContext(_jspx_page_context);
    _jspx_th_s_param_6.setParent((Tag) _jspx_th_s_include_4);
    _jspx_th_s_param_6.setName("resourceTypeCode");
    int _jspx_eval_s_param_6 = _jspx_th_s_param_6.doStartTag();
    if (_jspx_eval_s_param_6 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_param_6 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_param_6.setBodyContent((BodyContent) out);
        _jspx_th_s_param_6.doInitBody();
      }
      do {
        out.write("Image");
        int evalDoAfterBody = _jspx_th_s_param_6.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_param_6 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_param_6.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_param_name.reuse(_jspx_th_s_param_6);
      return true;
    }
    _jspx_tagPool_s_param_name.reuse(_jspx_th_s_param_6);
    return false;
  }

  /**
   * Icon path parameter: resource URL prefix followed by administration/img/icons/image.png.
   */
  private boolean _jspx_meth_s_param_7(JspTag _jspx_th_s_include_4, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  s:param
    ParamTag _jspx_th_s_param_7 = (ParamTag) _jspx_tagPool_s_param_name.get(ParamTag.class);
    _jspx_th_s_param_7.setPageContext(_jspx_page_context);
    _jspx_th_s_param_7.setParent((Tag) _jspx_th_s_include_4);
    _jspx_th_s_param_7.setName("iconImagePath");
    int _jspx_eval_s_param_7 = _jspx_th_s_param_7.doStartTag();
    if (_jspx_eval_s_param_7 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_param_7 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_param_7.setBodyContent((BodyContent) out);
        _jspx_th_s_param_7.doInitBody();
      }
      do {
        if (_jspx_meth_wp_resourceURL_3(_jspx_th_s_param_7, _jspx_page_context))
          return true;
        out.write("administration/img/icons/image.png");
        int evalDoAfterBody = _jspx_th_s_param_7.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_param_7 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_param_7.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_param_name.reuse(_jspx_th_s_param_7);
      return true;
    }
    _jspx_tagPool_s_param_name.reuse(_jspx_th_s_param_7);
    return false;
  }

  /**
   * Writes the resource URL prefix into the body buffer of s_param_7.
   */
  private boolean _jspx_meth_wp_resourceURL_3(JspTag _jspx_th_s_param_7, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  wp:resourceURL
    ResourceURLTag _jspx_th_wp_resourceURL_3 = (ResourceURLTag) _jspx_tagPool_wp_resourceURL_nobody.get(ResourceURLTag.class);
    _jspx_th_wp_resourceURL_3.setPageContext(_jspx_page_context);
    _jspx_th_wp_resourceURL_3.setParent((Tag) _jspx_th_s_param_7);
    _jspx_th_wp_resourceURL_3.doStartTag();
    if (_jspx_th_wp_resourceURL_3.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_wp_resourceURL_nobody.reuse(_jspx_th_wp_resourceURL_3);
      return true;
    }
    _jspx_tagPool_wp_resourceURL_nobody.reuse(_jspx_th_wp_resourceURL_3);
    return false;
  }

  /**
   * Remove button for the language's own resource. Its icon parameter ends in clear.png, where the
   * default-language remove button uses delete.png.
   */
  private boolean _jspx_meth_s_include_5(JspTag _jspx_th_s_else_3, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  s:include
    IncludeTag _jspx_th_s_include_5 = (IncludeTag) _jspx_tagPool_s_include_value.get(IncludeTag.class);
    _jspx_th_s_include_5.setPageContext(_jspx_page_context);
    _jspx_th_s_include_5.setParent((Tag) _jspx_th_s_else_3);
    _jspx_th_s_include_5.setValue("/WEB-INF/plugins/jacms/apsadmin/jsp/content/modules/include/removeResourceSubmit.jsp");
    int _jspx_eval_s_include_5 = _jspx_th_s_include_5.doStartTag();
    if (_jspx_eval_s_include_5 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_include_5 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_include_5.setBodyContent((BodyContent) out);
        _jspx_th_s_include_5.doInitBody();
      }
      do {
        if (_jspx_meth_s_param_8(_jspx_th_s_include_5, _jspx_page_context))
          return true;
        if (_jspx_meth_s_param_9(_jspx_th_s_include_5, _jspx_page_context))
          return true;
        int evalDoAfterBody = _jspx_th_s_include_5.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_include_5 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_include_5.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_include_value.reuse(_jspx_th_s_include_5);
      return true;
    }
    _jspx_tagPool_s_include_value.reuse(_jspx_th_s_include_5);
    return false;
  }

  /**
   * Resource type parameter, with the body literal Image as its value.
   */
  private boolean _jspx_meth_s_param_8(JspTag _jspx_th_s_include_5, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  s:param
    ParamTag _jspx_th_s_param_8 = (ParamTag) _jspx_tagPool_s_param_name.get(ParamTag.class);
    _jspx_th_s_param_8.setPageContext(_jspx_page_context);
    _jspx_th_s_param_8.setParent((Tag) _jspx_th_s_include_5);
    _jspx_th_s_param_8.setName("resourceTypeCode");
    int _jspx_eval_s_param_8 = _jspx_th_s_param_8.doStartTag();
    if (_jspx_eval_s_param_8 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_param_8 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_param_8.setBodyContent((BodyContent) out);
        _jspx_th_s_param_8.doInitBody();
      }
      do {
        out.write("Image");
        int evalDoAfterBody = _jspx_th_s_param_8.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_param_8 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_param_8.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_param_name.reuse(_jspx_th_s_param_8);
      return true;
    }
    _jspx_tagPool_s_param_name.reuse(_jspx_th_s_param_8);
    return false;
  }

  /**
   * Icon path parameter: resource URL prefix followed by administration/img/icons/clear.png.
   */
  private boolean _jspx_meth_s_param_9(JspTag _jspx_th_s_include_5, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  s:param
    ParamTag _jspx_th_s_param_9 = (ParamTag) _jspx_tagPool_s_param_name.get(ParamTag.class);
    _jspx_th_s_param_9.setPageContext(_jspx_page_context);
    _jspx_th_s_param_9.setParent((Tag) _jspx_th_s_include_5);
    _jspx_th_s_param_9.setName("iconImagePath");
    int _jspx_eval_s_param_9 = _jspx_th_s_param_9.doStartTag();
    if (_jspx_eval_s_param_9 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_param_9 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_param_9.setBodyContent((BodyContent) out);
        _jspx_th_s_param_9.doInitBody();
      }
      do {
        if (_jspx_meth_wp_resourceURL_4(_jspx_th_s_param_9, _jspx_page_context))
          return true;
        // Only this literal differs from the default-language remove button's icon; the resource
        // type and included page are the same.
        out.write("administration/img/icons/clear.png");
        int evalDoAfterBody = _jspx_th_s_param_9.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_param_9 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_param_9.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_param_name.reuse(_jspx_th_s_param_9);
      return true;
    }
    _jspx_tagPool_s_param_name.reuse(_jspx_th_s_param_9);
    return false;
  }

  /**
   * Writes the resource URL prefix into the body buffer of s_param_9, ahead of the clear.png path.
   */
  private boolean _jspx_meth_wp_resourceURL_4(JspTag _jspx_th_s_param_9, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  wp:resourceURL
    ResourceURLTag _jspx_th_wp_resourceURL_4 = (ResourceURLTag) _jspx_tagPool_wp_resourceURL_nobody.get(ResourceURLTag.class);
    _jspx_th_wp_resourceURL_4.setPageContext(_jspx_page_context);
    _jspx_th_wp_resourceURL_4.setParent((Tag) _jspx_th_s_param_9);
    _jspx_th_wp_resourceURL_4.doStartTag();
    if (_jspx_th_wp_resourceURL_4.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_wp_resourceURL_nobody.reuse(_jspx_th_wp_resourceURL_4);
      return true;
    }
    _jspx_tagPool_wp_resourceURL_nobody.reuse(_jspx_th_wp_resourceURL_4);
    return false;
  }

  /**
   * Text attribute editor for a non-default language that has a default resource. It uses the
   * bodyless include pool, like s_include_0, and runs after the if/else pair whichever side was
   * taken.
   */
  private boolean _jspx_meth_s_include_6(JspTag _jspx_th_s_else_2, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  s:include
    IncludeTag _jspx_th_s_include_6 = (IncludeTag) _jspx_tagPool_s_include_value_nobody.get(IncludeTag.class);
    _jspx_th_s_include_6.setPageContext(_jspx_page_context);
    _jspx_th_s_include_6.setParent((Tag) _jspx_th_s_else_2);
    _jspx_th_s_include_6.setValue("/WEB-INF/apsadmin/jsp/entity/modules/textAttribute.jsp");
    _jspx_th_s_include_6.doStartTag();
    if (_jspx_th_s_include_6.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_include_value_nobody.reuse(_jspx_th_s_include_6);
      return true;
    }
    _jspx_tagPool_s_include_value_nobody.reuse(_jspx_th_s_include_6);
    return false;
  }
}
